/*
 * Holds one repair record for a list: an id, a repaircateId, a text, images, a status, a creation
 * value, and nested HousingBean and RepaircateBean objects with an id and a name each. All eight
 * fields come in through the constructor and are read or replaced by plain getters and setters
 * with no checks. There is no housingId field, so the housing id is reached only through
 * getHousingBean().getId(), which throws NullPointerException when housingBean is null.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 维修列表实体
 */

public class RepairListBean {

    /**
     * repaircateId and repaircateBean are stored separately; setting one does not change the
     * other, so a record can carry repaircateId 2 alongside a RepaircateBean whose id is 5.
     */
    private int id, repaircateId;
    private String content;
    /**
     * The list object passed in is the one returned by getImageList(), not a copy.
     */
    private ArrayList<String> imageList;
    /**
     * status is any int the caller supplies; no range is enforced here.
     */
    private int status;
    private int createtime;
    private HousingBean housingBean;
    private RepaircateBean repaircateBean;

    public RepairListBean(int id, int repaircateId, String content, ArrayList<String> imageList, int status, int createtime, HousingBean housingBean, RepaircateBean repaircateBean) {
        this.id = id;
        this.repaircateId = repaircateId;
        this.content = content;
        this.imageList = imageList;
        this.status = status;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.repaircateBean = repaircateBean;
    }

    public int getId() {
        return id;
    }

    public int getRepaircateId() {
        return repaircateId;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getStatus() {
        return status;
    }

    public int getCreatetime() {
        return createtime;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public RepaircateBean getRepaircateBean() {
        return repaircateBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRepaircateId(int repaircateId) {
        this.repaircateId = repaircateId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    public void setRepaircateBean(RepaircateBean repaircateBean) {
        this.repaircateBean = repaircateBean;
    }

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

    /**
     * Static nested id and name holder, constructed as new RepairListBean.RepaircateBean(id,
     * name).
     */
    public static class RepaircateBean {

        private int id;
        private String name;

        public RepaircateBean(int id, String name) {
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
