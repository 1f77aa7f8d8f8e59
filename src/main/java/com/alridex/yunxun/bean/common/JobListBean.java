/*
 * Holds one job-list record that ties a company to a list of housing entries and a list of job
 * entries. Each of these is a small static nested class with an id and a name. Everything is set
 * in the one constructor, and the getters hand back the same objects and lists that were passed
 * in.
 */
package com.alridex.yunxun.bean.common;

import java.util.List;

/**
 * 公共-岗位列表Bean
 */
public class JobListBean {

    private int id;
    /**
     * companyId and companyBean are set separately, and nothing here checks that they match.
     */
    private int companyId;
    /**
     * 接口字段job_id为字符串
     */
    private String jobId;
    private CompanyBean companyBean;
    /**
     * Inside this class, HousingBean means the nested class below. It shadows
     * bean.common.HousingBean, so outside code must write JobListBean.HousingBean to reach this
     * one.
     */
    private List<HousingBean> housingBeanList;
    /**
     * Both lists are kept by reference, so edits through the getters change this record. A null
     * passed in is returned as null.
     */
    private List<JobBean> jobBeanList;

    public JobListBean(int id, int companyId, String jobId, CompanyBean companyBean, List<HousingBean> housingBeanList, List<JobBean> jobBeanList) {
        this.id = id;
        this.companyId = companyId;
        this.jobId = jobId;
        this.companyBean = companyBean;
        this.housingBeanList = housingBeanList;
        this.jobBeanList = jobBeanList;
    }

    public int getId() {
        return id;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public List<HousingBean> getHousingBeanList() {
        return housingBeanList;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    /**
     * The nested classes are static, so they are built on their own and passed into the
     * constructor.
     */
    public static class CompanyBean {

        private int id;
        private String name;

        public CompanyBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class HousingBean {

        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class JobBean {

        private int id;
        private String name;

        public JobBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
