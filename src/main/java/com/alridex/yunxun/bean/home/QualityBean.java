/*
 * Describes one quality-check category with a target count, a completed count and a list of
 * images. The list reference is stored and returned as is, without a copy, so changes made through
 * getPreList show up in this object, and a null passed in comes back as null.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-质量-分类Bean
 */
public class QualityBean {

    private int id;
    private String name;
    private int number;
    /**
     * 已完成数量
     */
    private int cplnumber;
    /**
     * 接口字段qualityList，今日已传图片
     */
    private ArrayList<QualityImageBean> preList;

    public QualityBean(int id, String name, int number, int cplnumber, ArrayList<QualityImageBean> preList) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.cplnumber = cplnumber;
        this.preList = preList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getCplnumber() {
        return cplnumber;
    }

    public ArrayList<QualityImageBean> getPreList() {
        return preList;
    }
}
