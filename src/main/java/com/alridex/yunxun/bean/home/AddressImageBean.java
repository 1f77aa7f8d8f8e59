/*
 * Plain mutable holder for one image record of an address, with an id, an image string and three
 * int fields, each readable and writable through its own getter and setter; the constructor stores
 * them unchanged.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-地址图片Bean
 */
public class AddressImageBean {

    private int id;
    private String image;
    /**
     * Kept as an int; this class does no time conversion, so any formatting is up to the reader.
     */
    private int recordtime;
    private int status;
    private int showimage;

    public AddressImageBean(int id, String image, int recordtime, int status, int showimage) {
        this.id = id;
        this.image = image;
        this.recordtime = recordtime;
        this.status = status;
        this.showimage = showimage;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getRecordtime() {
        return recordtime;
    }

    public int getStatus() {
        return status;
    }

    public int getShowimage() {
        return showimage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShowimage(int showimage) {
        this.showimage = showimage;
    }
}
