/*
 * Holds one duration entry for a calendar day: a start-time string, an int time type and an int
 * time length, each with a getter and setter and no checks.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-用工日历-Duration列表Bean
 */
public class EmploymentDateDurationBean {

    private String starttime;
    private int timetype;
    /**
     * Stored and returned unchanged; no unit is applied in this class.
     */
    private int timelong;

    public EmploymentDateDurationBean(String starttime, int timetype, int timelong) {
        this.starttime = starttime;
        this.timetype = timetype;
        this.timelong = timelong;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getTimetype() {
        return timetype;
    }

    public int getTimelong() {
        return timelong;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTimetype(int timetype) {
        this.timetype = timetype;
    }

    public void setTimelong(int timelong) {
        this.timelong = timelong;
    }
}
