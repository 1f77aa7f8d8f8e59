/*
 * Collects one entry that pairs three ids with their names (housing, category and account), plus a
 * double amount, bill start and end strings, an images string and a remark. Each id and its name
 * are separate fields, so setting an id does not update the matching name, and callers must change
 * both to keep them in step. Nothing is validated or derived.
 */
package com.alridex.yunxun.bean.home;

public class ShouzhiOneBean {
    private int housingId;
    private String housingName;
    private int cateId;
    private String cateName;
    private int accountId;
    private String accountName;
    private double money;
    /**
     * billStart and billEnd are plain strings with no parsing or ordering check, so an end before
     * the start is accepted.
     */
    private String billStart;
    private String billEnd;
    /**
     * images is a single string that this class never splits, counts or checks, so any structure
     * inside it is set by whoever writes it and read by whoever reads it.
     */
    private String images;
    private String remark;

    /**
     * Takes eleven arguments by position, seven of them strings, so mixing up adjacent strings
     * such as billStart and billEnd still compiles.
     */
    public ShouzhiOneBean(int housingId, String housingName, int cateId, String cateName, int accountId, String accountName, double money, String billStart, String billEnd, String images, String remark) {
        this.housingId = housingId;
        this.housingName = housingName;
        this.cateId = cateId;
        this.cateName = cateName;
        this.accountId = accountId;
        this.accountName = accountName;
        this.money = money;
        this.billStart = billStart;
        this.billEnd = billEnd;
        this.images = images;
        this.remark = remark;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBillStart(String billStart) {
        this.billStart = billStart;
    }

    public void setBillEnd(String billEnd) {
        this.billEnd = billEnd;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHousingId() {
        return housingId;
    }

    public String getHousingName() {
        return housingName;
    }

    public int getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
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

    public String getImages() {
        return images;
    }

    public String getRemark() {
        return remark;
    }
}
