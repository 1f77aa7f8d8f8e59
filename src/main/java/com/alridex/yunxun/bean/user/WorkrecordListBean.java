/*
 * Holds one work record: an id, a category id, text content, a list of image strings, an int
 * creation value and two nested id-and-name beans for the housing and the category. The
 * constructor fills all seven fields, and each field has its own getter and setter. No value is
 * checked, converted or derived.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

public class WorkrecordListBean {

    private int id;
    /**
     * workcateId and workcateBean's id are separate fields that are not kept in sync.
     */
    private int workcateId;
    private String content;
    /**
     * Held by reference: the constructor, setter and getter all pass the same ArrayList, and null
     * is kept as null.
     */
    private ArrayList<String> imageList;
    private int createtime;
    /**
     * The housing is known only through this nested bean, because the outer class has no separate
     * housing id field.
     */
    private HousingBean housingBean;
    private WorkcateBean workcateBean;

    /**
     * Assigns every argument as given, with no null checks and no copying of the list or the
     * nested beans.
     */
    public WorkrecordListBean(int id, int workcateId, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean, WorkcateBean workcateBean) {
        this.id = id;
        this.workcateId = workcateId;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.workcateBean = workcateBean;
    }

    /**
     * A static nested class with an int id and a String name. It is a distinct type from
     * HousingBean classes nested in other beans.
     */
    public static class HousingBean{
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

    /**
     * Names the category behind workcateId. Its id is set independently of that field.
     */
    public static class WorkcateBean{
        private int id;
        private String name;

        public WorkcateBean(int id, String name) {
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

    public int getId() {
        return id;
    }

    public int getWorkcateId() {
        return workcateId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so edits made through it change this record.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getCreatetime() {
        return createtime;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public WorkcateBean getWorkcateBean() {
        return workcateBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWorkcateId(int workcateId) {
        this.workcateId = workcateId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replaces the list reference without clearing or copying the previous list.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    public void setWorkcateBean(WorkcateBean workcateBean) {
        this.workcateBean = workcateBean;
    }
}
