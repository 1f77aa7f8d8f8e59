/*
 * Holds one handover record for a list: the names in personName and handoverName, a text, images,
 * a creation value, a housingId and the related housing as a nested bean. All eight fields are set
 * by the constructor and afterwards read or replaced one by one through getters and setters, with
 * no checks.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 交接班列表实体
 */

public class HandoverListBean {

    /**
     * housingId and housingBean are stored independently: the constructor does not compare
     * housingId with housingBean.getId(), and setHousingId leaves the nested bean unchanged, so a
     * record can hold housingId 5 alongside a HousingBean with id 7.
     */
    private int id, housingId;
    private String personName, handoverName;
    private String content;
    /**
     * The list passed in is kept by reference; changes made through getImageList() are seen by
     * every holder of this bean.
     */
    private ArrayList<String> imageList;
    private int createtime;
    private HousingBean housingBean;

    public HandoverListBean(int id, int housingId, String personName, String handoverName, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean) {
        this.id = id;
        this.housingId = housingId;
        this.personName = personName;
        this.handoverName = handoverName;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public int getHousingId() {
        return housingId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getHandoverName() {
        return handoverName;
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

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setHandoverName(String handoverName) {
        this.handoverName = handoverName;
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
     * Static nested holder of an id and a name, reached as HandoverListBean.HousingBean.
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
