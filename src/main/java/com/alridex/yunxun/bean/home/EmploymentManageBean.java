/*
 * Holds one managed worker: id, name, mobile, and hourly and daily wages as doubles. All are fixed
 * at construction. As doubles, the wages carry binary rounding, so 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-用工管理Bean
 */
public class EmploymentManageBean {

    private int id;
    private String name;
    private String mobile;
    /**
     * 接口字段employment_hour
     */
    private double hourWage;
    /**
     * 接口字段employment_day
     */
    private double dayWage;

    public EmploymentManageBean(int id, String name, String mobile, double hourWage, double dayWage) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.hourWage = hourWage;
        this.dayWage = dayWage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public double getHourWage() {
        return hourWage;
    }

    public double getDayWage() {
        return dayWage;
    }
}
