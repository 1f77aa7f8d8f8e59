/*
 * Holds one daily report list entry; the constructor sets all three fields at once, and the
 * getters and setters read or replace them without any checks.
 */
package com.alridex.yunxun.bean.user;

/**
 * 日报列表实体
 */

public class DailyreportListBean {

    private int id;
    /**
     * createdate is kept as a String and createtime as an int; nothing here parses or compares
     * them, so both keep whatever form the caller supplies.
     */
    private String createdate;
    private int createtime;

    public DailyreportListBean(int id, String createdate, int createtime) {
        this.id = id;
        this.createdate = createdate;
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}
