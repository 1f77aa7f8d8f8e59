/*
 * Holds one document list entry with an id, a title, an int sign count and an int creation time,
 * each with a plain getter and setter.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-文档列表Bean
 */
public class DocumentListBean {

    private int id;
    private String title;
    private int signnumber;
    /**
     * Stored raw as an int; any date formatting is done by whoever reads it.
     */
    private int createtime;

    public DocumentListBean(int id, String title, int signnumber, int createtime) {
        this.id = id;
        this.title = title;
        this.signnumber = signnumber;
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSignnumber() {
        return signnumber;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSignnumber(int signnumber) {
        this.signnumber = signnumber;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}
