/*
 * Carries one income or expense approval record: amount, bill period, attached image list, remark,
 * status and creation time, plus the housing, category and account it refers to. The raw ids and
 * the three nested holders are passed side by side through one constructor, so whoever builds an
 * instance must keep the ids and holders consistent. Only the account holder has setters;
 * everything else is fixed after construction.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 审批-收支实体
 */
public class UserApproveShouzhiBean {

    private int id;
    private int type;
    private int housingId;
    private int cateId;
    private int accountId;
    private double money;
    /**
     * Bill start and end are kept as strings; no date parsing and no check that start comes before
     * end happens here.
     */
    private String billStart;
    private String billEnd;
    /**
     * The list reference is stored and returned directly, so changes made through getImageList
     * show up in this object too.
     */
    private ArrayList<String> imageList;
    private String remark;
    private int status;
    /**
     * Kept as an int, not a long, so a value above Integer.MAX_VALUE cannot be held here.
     */
    private int createtime;
    private HousingBean housingBean;
    private ShouzhicateBean shouzhicateBean;
    private ShouzhiaccountBean shouzhiaccountBean;

    /**
     * Fifteen positional arguments with several ints in a row (type, housingId, cateId,
     * accountId), so swapping two of them still compiles; keep the order exactly as declared.
     */
    public UserApproveShouzhiBean(int id, int type, int housingId, int cateId, int accountId, double money, String billStart, String billEnd, ArrayList<String> imageList, String remark, int status, int createtime, HousingBean housingBean, ShouzhicateBean shouzhicateBean, ShouzhiaccountBean shouzhiaccountBean) {
        this.id = id;
        this.type = type;
        this.housingId = housingId;
        this.cateId = cateId;
        this.accountId = accountId;
        this.money = money;
        this.billStart = billStart;
        this.billEnd = billEnd;
        this.imageList = imageList;
        this.remark = remark;
        this.status = status;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.shouzhicateBean = shouzhicateBean;
        this.shouzhiaccountBean = shouzhiaccountBean;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getBillStart() {
        return billStart;
    }

    public String getBillEnd() {
        return billEnd;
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

    public ShouzhicateBean getShouzhicateBean() {
        return shouzhicateBean;
    }

    public ShouzhiaccountBean getShouzhiaccountBean() {
        return shouzhiaccountBean;
    }

    /**
     * Housing the record refers to; only its name can be read.
     */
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

    /**
     * Account used for the record; unlike the other nested holders it can be changed in place
     * after construction through its setters.
     */
    public static class ShouzhiaccountBean {

        private int id;
        private String name;
        private String account;

        public ShouzhiaccountBean(int id, String name, String account) {
            this.id = id;
            this.name = name;
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * Income or expense category, exposing only its name.
     */
    public static class ShouzhicateBean {

        private int id;
        private String name;

        public ShouzhicateBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
