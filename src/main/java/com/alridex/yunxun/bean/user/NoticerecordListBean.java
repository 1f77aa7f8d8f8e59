/*
 * Holds one notice record with text content, image strings, a creation time and the housing it
 * belongs to. Its shape matches ElevatorrecordListBean minus the elevator number, yet its
 * HousingBean is a separate nested class, so housing objects from one cannot be passed to the
 * other.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 通知记录列表实体
 */
public class NoticerecordListBean {

    private int id;
    private String content;
    private ArrayList<String> imageList;
    private int createtime;
    private HousingBean housingBean;

    public NoticerecordListBean(int id, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean) {
        this.id = id;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getCreatetime() {
        return createtime;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public static class HousingBean {

        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
