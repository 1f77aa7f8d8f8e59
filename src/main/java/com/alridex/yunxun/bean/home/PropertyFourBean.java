/*
 * Holds one property-fee period, running from a start time to an end time, with its amount; all
 * values are fixed at construction.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-Four列表Bean
 */
public class PropertyFourBean {

    private int id;
    /**
     * Times are kept as the plain strings passed in and are never parsed here.
     */
    private String starttime;
    private String endtime;
    private double money;

    public PropertyFourBean(int id, String starttime, String endtime, double money) {
        this.id = id;
        this.starttime = starttime;
        this.endtime = endtime;
        this.money = money;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public double getMoney() {
        return money;
    }
}
