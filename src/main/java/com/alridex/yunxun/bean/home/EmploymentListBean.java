/*
 * Holds one employment record: a date and a start-time string, two pairs of time type and length
 * ints, content, status, a createtime int and a nested TopersonBean for the person. Every field is
 * set in the one constructor and none has a setter. EmploymentPersonBean extends it, so both kinds
 * share these getters and the nested class.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-用工列表Bean
 */
public class EmploymentListBean {

    private int id;
    private String date;
    private String starttime;
    private int timetype;
    private int timetype2;
    private int timelong;
    private int timelong2;
    private String content;
    private int status;
    private int createtime;
    private TopersonBean topersonBean;

    /**
     * Takes eleven arguments in field order. timetype, timetype2, timelong and timelong2 are all
     * ints, so swapping two of them still compiles.
     */
    public EmploymentListBean(int id, String date, String starttime, int timetype, int timetype2, int timelong, int timelong2, String content, int status, int createtime, TopersonBean topersonBean) {
        this.id = id;
        this.date = date;
        this.starttime = starttime;
        this.timetype = timetype;
        this.timetype2 = timetype2;
        this.timelong = timelong;
        this.timelong2 = timelong2;
        this.content = content;
        this.status = status;
        this.createtime = createtime;
        this.topersonBean = topersonBean;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getTimetype() {
        return timetype;
    }

    public int getTimetype2() {
        return timetype2;
    }

    public int getTimelong() {
        return timelong;
    }

    public int getTimelong2() {
        return timelong2;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getCreatetime() {
        return createtime;
    }

    public TopersonBean getTopersonBean() {
        return topersonBean;
    }

    /**
     * Static, so it is built on its own and passed in. Its id is stored, but only name and mobile
     * have getters.
     */
    public static class TopersonBean {

        private int id;
        private String name;
        private String mobile;

        public TopersonBean(int id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
