/*
 * Holds one reimbursement record for a list in fifteen fields: four int ids and codes, an amount,
 * shareYear and shareMonth, shareStarttime and shareEndtime strings, images, a remark, a status, a
 * creation value, and nested HousingBean and ReimbursecateBean objects. The constructor takes all
 * fifteen in a fixed order; getters return them and setters overwrite single fields, with no
 * validation and no derived values.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 报销列表实体
 */

public class ReimburseListBean {

    /**
     * reimbursecateId and reimbursecateBean are separate fields; setReimbursecateId does not touch
     * the nested bean, so both must be updated together to keep them consistent.
     */
    private int id, type, housingId, reimbursecateId;
    /**
     * money is a primitive double, so it defaults to 0.0 and never holds null; it is stored
     * without rounding, so a sum such as 0.1 + 0.2 arrives as 0.30000000000000004.
     */
    private double money;
    /**
     * shareYear and shareMonth are plain ints with no range check, so a month of 0 or 13 is kept
     * as given; nothing here relates them to shareStarttime or shareEndtime.
     */
    private int shareYear, shareMonth;
    private String shareStarttime, shareEndtime;
    /**
     * Kept by reference: the list returned by getImageList() is the one held here.
     */
    private ArrayList<String> imageList;
    private String remark;
    private int status;
    private int createtime;
    private HousingBean housingBean;
    private ReimbursecateBean reimbursecateBean;

    /**
     * Parameter order matters because neighbours share a type: id, type, housingId and
     * reimbursecateId are all int, as are shareYear and shareMonth, so swapping two of them still
     * compiles and stores the values in the wrong fields.
     */
    public ReimburseListBean(int id, int type, int housingId, int reimbursecateId, double money, int shareYear, int shareMonth, String shareStarttime, String shareEndtime, ArrayList<String> imageList, String remark, int status, int createtime, HousingBean housingBean, ReimbursecateBean reimbursecateBean) {
        this.id = id;
        this.type = type;
        this.housingId = housingId;
        this.reimbursecateId = reimbursecateId;
        this.money = money;
        this.shareYear = shareYear;
        this.shareMonth = shareMonth;
        this.shareStarttime = shareStarttime;
        this.shareEndtime = shareEndtime;
        this.imageList = imageList;
        this.remark = remark;
        this.status = status;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.reimbursecateBean = reimbursecateBean;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getHousingId() {
        return housingId;
    }

    public int getReimbursecateId() {
        return reimbursecateId;
    }

    public double getMoney() {
        return money;
    }

    public int getShareYear() {
        return shareYear;
    }

    public int getShareMonth() {
        return shareMonth;
    }

    public String getShareStarttime() {
        return shareStarttime;
    }

    public String getShareEndtime() {
        return shareEndtime;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public String getRemark() {
        return remark;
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

    public ReimbursecateBean getReimbursecateBean() {
        return reimbursecateBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setReimbursecateId(int reimbursecateId) {
        this.reimbursecateId = reimbursecateId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setShareYear(int shareYear) {
        this.shareYear = shareYear;
    }

    public void setShareMonth(int shareMonth) {
        this.shareMonth = shareMonth;
    }

    public void setShareStarttime(String shareStarttime) {
        this.shareStarttime = shareStarttime;
    }

    public void setShareEndtime(String shareEndtime) {
        this.shareEndtime = shareEndtime;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setReimbursecateBean(ReimbursecateBean reimbursecateBean) {
        this.reimbursecateBean = reimbursecateBean;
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
     * Static nested id and name pair, a different type from HousingBean even though both have the
     * same fields.
     */
    public static class ReimbursecateBean {

        private int id;
        private String name;

        public ReimbursecateBean(int id, String name) {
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
