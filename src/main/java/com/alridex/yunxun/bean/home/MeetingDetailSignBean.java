/*
 * Carries one sign-in record for a meeting's detail view: its status, its creation time and the
 * signing person, who is wrapped in a nested PersonBean. Every field is set once in the
 * constructor and afterwards only read, because the class has no setters.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-会议详情-签到Bean
 */
public class MeetingDetailSignBean {

    private int id;
    private String signature;
    private int status;
    private int createtime;
    private PersonBean personBean;

    public MeetingDetailSignBean(int id, String signature, int status, int createtime, PersonBean personBean) {
        this.id = id;
        this.signature = signature;
        this.status = status;
        this.createtime = createtime;
        this.personBean = personBean;
    }

    public int getStatus() {
        return status;
    }

    public int getCreatetime() {
        return createtime;
    }

    public PersonBean getPersonBean() {
        return personBean;
    }

    /**
     * Nested holder for the signer; it stores an id but exposes only the name.
     */
    public static class PersonBean {

        private int id;
        private String name;

        public PersonBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
