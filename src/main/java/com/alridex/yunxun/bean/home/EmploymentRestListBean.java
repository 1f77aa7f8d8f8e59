/*
 * Holds one rest entry: id, date string, remark and a createtime int. All are set once in the
 * constructor with no setters, and nothing here parses or checks the date.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-用工-休息列表Bean
 */
public class EmploymentRestListBean {

    private int id;
    private String date;
    private String remark;
    private int createtime;

    public EmploymentRestListBean(int id, String date, String remark, int createtime) {
        this.id = id;
        this.date = date;
        this.remark = remark;
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public int getCreatetime() {
        return createtime;
    }
}
