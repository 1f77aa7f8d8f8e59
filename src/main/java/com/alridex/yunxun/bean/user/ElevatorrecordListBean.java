/*
 * Holds one elevator record: text content, a list of image strings, a creation time, the housing
 * it belongs to and the elevator number, with each of the last two in its own nested class. All
 * fields are fixed at construction. The image list is returned by reference, so changes made
 * through getImageList show up in the record.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 电梯记录列表实体
 */
public class ElevatorrecordListBean {

    private int id;
    private String content;
    private ArrayList<String> imageList;
    private int createtime;
    private HousingBean housingBean;
    private ElevatornumberBean elevatornumberBean;

    public ElevatorrecordListBean(int id, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean, ElevatornumberBean elevatornumberBean) {
        this.id = id;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.elevatornumberBean = elevatornumberBean;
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

    public ElevatornumberBean getElevatornumberBean() {
        return elevatornumberBean;
    }

    public static class ElevatornumberBean {

        private int id;
        /**
         * The elevator number is a String, so values with letters or leading zeros are kept
         * exactly as given.
         */
        private String number;

        public ElevatornumberBean(int id, String number) {
            this.id = id;
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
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
