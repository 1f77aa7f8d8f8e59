/*
 * Holds one entry of a start time, an end time and a category, all as strings, plus a double
 * amount. The times are not parsed or compared, so text in any format, or an end earlier than the
 * start, is stored unchanged.
 */
package com.alridex.yunxun.bean.home;

public class ProceedingAddOtherBean {
    private String starttime;
    private String endtime;
    private String cate;
    private double money;

    public ProceedingAddOtherBean(String starttime, String endtime, String cate, double money) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.cate = cate;
        this.money = money;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCate() {
        return cate;
    }

    public double getMoney() {
        return money;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
