/*
 * Links one attendee record to the meeting it belongs to. The outer object holds the attendee's
 * own status, while the nested MeetingBean holds the meeting's subject, place, date, time and
 * status and the company and housing it sits under. Values are fixed at construction and read
 * through getters only.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-会议-参会人Bean
 */
public class MeetingPersonBean {

    private int id;
    /**
     * Attendee status, stored apart from the status inside MeetingBean, so the two can hold
     * different codes for the same meeting.
     */
    private int status;
    private MeetingBean meetingBean;

    public MeetingPersonBean(int id, int status, MeetingBean meetingBean) {
        this.id = id;
        this.status = status;
        this.meetingBean = meetingBean;
    }

    public int getStatus() {
        return status;
    }

    public MeetingBean getMeetingBean() {
        return meetingBean;
    }

    public static class MeetingBean {

        private int id;
        private String subject;
        private String address;
        /**
         * Date and time are kept as two separate strings exactly as given to the constructor;
         * nothing here parses or validates them.
         */
        private String meetingDate;
        private String meetingTime;
        private int status;
        private int companyId;
        private String companyName;
        private int housingId;
        private String housingName;

        /**
         * Company and housing are each stored as an id and name pair, but only the names have
         * getters.
         */
        public MeetingBean(int id, String subject, String address, String meetingDate, String meetingTime, int status, int companyId, String companyName, int housingId, String housingName) {
            this.id = id;
            this.subject = subject;
            this.address = address;
            this.meetingDate = meetingDate;
            this.meetingTime = meetingTime;
            this.status = status;
            this.companyId = companyId;
            this.companyName = companyName;
            this.housingId = housingId;
            this.housingName = housingName;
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

        public String getCompanyName() {
            return companyName;
        }

        public String getHousingName() {
            return housingName;
        }
    }
}
