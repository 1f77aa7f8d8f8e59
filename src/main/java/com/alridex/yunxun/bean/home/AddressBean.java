/*
 * Holds one address entry for the home screen: id, name, image, two counts, a next-time string, a
 * selected-image string, and two lists of image records and inspect items. It is a plain mutable
 * holder with one constructor taking every field and a getter and setter per field; no field is
 * validated or derived from another.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-地址Bean
 */
public class AddressBean {

    private int id;
    private String name; //名称
    private String image; //图片
    private int number;
    private int cplnumber;
    private String nexttime;
    /**
     * Image records of type AddressImageBean; the list is stored and returned by reference, so
     * edits through the getter change this bean.
     */
    private ArrayList<AddressImageBean> preList;
    private String imageselect;
    /**
     * Inspect items, each pairing an inspect string with an int status; also kept by reference.
     */
    private ArrayList<AddressInspectBean> inspectList;

    /**
     * Every argument is stored as passed; null lists are accepted and would surface only when a
     * caller iterates them.
     */
    public AddressBean(int id, String name, String image, int number, int cplnumber, String nexttime,
                       ArrayList<AddressImageBean> preList, String imageselect, ArrayList<AddressInspectBean> inspectList) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.number = number;
        this.cplnumber = cplnumber;
        this.nexttime = nexttime;
        this.preList = preList;
        this.imageselect = imageselect;
        this.inspectList = inspectList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public int getCplnumber() {
        return cplnumber;
    }

    public String getNexttime() {
        return nexttime;
    }

    public ArrayList<AddressImageBean> getPreList() {
        return preList;
    }

    public String getImageselect() {
        return imageselect;
    }

    public ArrayList<AddressInspectBean> getInspectList() {
        return inspectList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setCplnumber(int cplnumber) {
        this.cplnumber = cplnumber;
    }

    public void setNexttime(String nexttime) {
        this.nexttime = nexttime;
    }

    public void setPreList(ArrayList<AddressImageBean> preList) {
        this.preList = preList;
    }

    public void setImageselect(String imageselect) {
        this.imageselect = imageselect;
    }

    public void setInspectList(ArrayList<AddressInspectBean> inspectList) {
        this.inspectList = inspectList;
    }
}
