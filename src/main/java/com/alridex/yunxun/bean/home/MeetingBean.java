/*
 * Holds one meeting record: subject, address, separate date and time strings, a status int, a
 * number int, and nested CompanyBean and HousingBean entries for the company and housing it
 * belongs to. Everything is set in the single constructor and read through getters, with no
 * setters.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-会议Bean
 */
public class MeetingBean {

    private int id;
    private String subject;
    private String address;
    /**
     * Date and time stay separate strings; nothing here combines or parses them.
     */
    private String meetingDate;
    private String meetingTime;
    private int status;
    private int number;
    /**
     * From outside, these are written MeetingBean.CompanyBean and MeetingBean.HousingBean. They
     * are distinct from the like-named classes in JobListBean and bean.common.
     */
    private CompanyBean companyBean;
    private HousingBean housingBean;

    /**
     * Four String arguments sit next to each other (subject, address, meetingDate, meetingTime),
     * so swapping any two still compiles.
     */
    public MeetingBean(int id, String subject, String address, String meetingDate, String meetingTime, int status, int number, CompanyBean companyBean, HousingBean housingBean) {
        this.id = id;
        this.subject = subject;
        this.address = address;
        this.meetingDate = meetingDate;
        this.meetingTime = meetingTime;
        this.status = status;
        this.number = number;
        this.companyBean = companyBean;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAddress() {
        return address;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public int getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    /**
     * Static, so it is built on its own and passed in. Only its name is exposed.
     */
    public static class CompanyBean {

        private int id;
        private String name;

        public CompanyBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Static like CompanyBean; it keeps an id, but only name has a getter.
     */
    public static class HousingBean {

        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
