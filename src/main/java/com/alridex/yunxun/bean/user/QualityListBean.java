/*
 * Holds one quality record for a list: a housingId, a cateId, a text, images, a creation value,
 * and nested HousingBean and QualityCateBean objects each carrying an id and a name. The
 * constructor fills all eight fields in one call, and the getters and setters read or replace them
 * one at a time without checks.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 质量列表实体
 */

public class QualityListBean {

    /**
     * cateId and qualityCateBean are set independently, as are housingId and housingBean; for
     * example, setCateId(4) leaves getQualityCateBean().getId() at whatever it was, so the two can
     * disagree.
     */
    private int id, housingId, cateId;
    private String content;
    /**
     * The image list is stored and returned as the same object, so changes made through the getter
     * reach this bean.
     */
    private ArrayList<String> imageList;
    private int createtime;
    private HousingBean housingBean;
    /**
     * May be null, in which case getQualityCateBean().getName() throws NullPointerException.
     */
    private QualityCateBean qualityCateBean;

    public QualityListBean(int id, int housingId, int cateId, String content, ArrayList<String> imageList, int createtime, HousingBean housingBean, QualityCateBean qualityCateBean) {
        this.id = id;
        this.housingId = housingId;
        this.cateId = cateId;
        this.content = content;
        this.imageList = imageList;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.qualityCateBean = qualityCateBean;
    }

    public int getId() {
        return id;
    }

    public int getHousingId() {
        return housingId;
    }

    public int getCateId() {
        return cateId;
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

    public QualityCateBean getQualityCateBean() {
        return qualityCateBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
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

    public void setQualityCateBean(QualityCateBean qualityCateBean) {
        this.qualityCateBean = qualityCateBean;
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
     * Static nested id and name holder, built as new QualityListBean.QualityCateBean(id, name)
     * without an outer instance.
     */
    public static class QualityCateBean {

        private int id;
        private String name;

        public QualityCateBean(int id, String name) {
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
