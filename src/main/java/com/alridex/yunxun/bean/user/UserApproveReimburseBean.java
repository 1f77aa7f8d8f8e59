/*
 * Holds one reimbursement approval record: a type, a housing id, a category id, an amount, a
 * sharing period given both as year and month ints and as start and end strings, a list of image
 * strings, a remark, int status and creation values, and three nested id-and-name beans for the
 * housing, the category and a person. The sixteen-parameter constructor fills every field, and
 * setters replace fields one at a time. Nothing is computed, checked or kept in step between
 * related fields.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

public class UserApproveReimburseBean {

    private int id;
    private int type;
    /**
     * housingId is separate from housingBean's id. Nothing synchronizes the two.
     */
    private int housingId;
    /**
     * reimbursecateId is not tied to reimbursecateBean's id. Setting one leaves the other as it
     * was.
     */
    private int reimbursecateId;
    /**
     * money is stored as given, with no sign or range check.
     */
    private double money;
    /**
     * shareYear and shareMonth are free ints. A month such as 0 or 13 is stored unchanged.
     */
    private int shareYear;
    private int shareMonth;
    /**
     * The start and end strings are independent of shareYear and shareMonth. Nothing here keeps
     * the two forms of the period consistent.
     */
    private String shareStarttime;
    private String shareEndtime;
    /**
     * The list is held by reference: the constructor, setImageList and getImageList all pass the
     * same ArrayList object. Adding an image through any holder of it therefore changes this bean,
     * and a null list stays null.
     */
    private ArrayList<String> imageList;
    private String remark;
    private int status;
    private int createtime;
    private HousingBean housingBean;
    private ReimbursecateBean reimbursecateBean;
    /**
     * Unlike the housing and the category, the person has no matching id field on the outer class.
     * It is reachable only through this bean.
     */
    private PersonBean personBean;

    /**
     * Plain assignment of all sixteen arguments. Null values are accepted, and the list and nested
     * beans are kept without copying.
     */
    public UserApproveReimburseBean(int id, int type, int housingId, int reimbursecateId, double money, int shareYear, int shareMonth, String shareStarttime, String shareEndtime, ArrayList<String> imageList, String remark, int status, int createtime, HousingBean housingBean, ReimbursecateBean reimbursecateBean, PersonBean personBean) {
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
        this.personBean = personBean;
    }

    /**
     * Same shape as the other two nested classes, an int id and a String name, but a distinct type
     * that cannot stand in for them.
     */
    public static class HousingBean {
        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Names the category referenced by reimbursecateId. Its id is set independently of that field.
     */
    public static class ReimbursecateBean {
        private int id;
        private String name;

        public ReimbursecateBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A PersonBean is not interchangeable with HousingBean or ReimbursecateBean, even though the
     * fields are the same.
     */
    public static class PersonBean {
        private int id;
        private String name;

        public PersonBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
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

    /**
     * Replaces the list reference. The previous list is neither cleared nor copied.
     */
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

    public void setPersonBean(PersonBean personBean) {
        this.personBean = personBean;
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

    /**
     * Returns the stored list itself, not a copy, so callers can change this bean's images through
     * it.
     */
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

    /**
     * Returns whatever was last set, possibly null.
     */
    public PersonBean getPersonBean() {
        return personBean;
    }
}
