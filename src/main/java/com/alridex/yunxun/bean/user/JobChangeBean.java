/*
 * Adds no state: its constructor forwards all six arguments in order to JobListBean, so it behaves
 * exactly like that class.
 */
package com.alridex.yunxun.bean.user;

import com.alridex.yunxun.bean.common.JobListBean;

import java.util.List;

/**
 * 切换岗位实体
 * 与JobListBean数据相同，字段、方法和内部类都继承自JobListBean
 */
public class JobChangeBean extends JobListBean {

    public JobChangeBean(int id, int companyId, String jobId, CompanyBean companyBean, List<HousingBean> housingBeanList, List<JobBean> jobBeanList) {
        super(id, companyId, jobId, companyBean, housingBeanList, jobBeanList);
    }
}
