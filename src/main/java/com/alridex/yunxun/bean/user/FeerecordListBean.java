/*
 * Holds one fee record for a list: a house number, start and end dates as strings, an amount, a
 * text, images, a creation value and a nested HousingBean with an id and a name. The constructor
 * sets all nine fields; getters return them and setters overwrite them, with no validation or
 * conversion in between.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 费用记录列表实体
 */

public class FeerecordListBean {

    private int id;
    /**
     * startdate and enddate are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String houseNumber, startdate, enddate;
    /**
     * money is a boxed Double, so it may be null; unboxing it, as in double d = getMoney(), throws
     * NullPointerException when no amount was set.
     */
    private Double money;
    private String content;
    /**
     * The image list reference is stored and returned unchanged, so the caller and this bean share
     * the same list.
     */
    private ArrayList<String> imageList;
    private int createtime;
    private HousingBean housingBean;

    public FeerecordListBean(int id, String houseNumber, String startdate, String enddate, Double money, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean) {
        this.id = id;
        this.houseNumber = houseNumber;
        this.startdate = startdate;
        this.enddate = enddate;
        this.money = money;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public Double getMoney() {
        return money;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }


    /**
     * Separate from the HousingBean types of the other list beans, so it is referred to as
     * FeerecordListBean.HousingBean.
     */
    public static class HousingBean {

        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
