/*
 * Carries one record of sixteen values: four int ids, ten strings and two doubles. All are passed
 * to a single constructor and exposed through matching getters and setters. Nothing is derived or
 * validated, so nulls, empty strings, and zero or negative areas and prices are stored as given.
 */
package com.alridex.yunxun.bean.home;

public class HouseSearchBean {
    private int id;
    private int companyId;
    private int housingId;
    /**
     * ownershipId and the ownership string are separate fields with separate setters, so updating
     * one leaves the other unchanged.
     */
    private int ownershipId;
    private String name;
    private String mobile;
    /**
     * mobile2 has its own accessors and is never filled from mobile when it is empty.
     */
    private String mobile2;
    private String idcard;
    private String usename;
    private String usemobile;
    /**
     * houseNumber and childNumber are strings, so leading zeros and non-digit characters are kept,
     * and no numeric parsing happens here.
     */
    private String houseNumber;
    private String childNumber;
    /**
     * houseArea and propertyPrice are independent doubles; nothing in this class combines them.
     */
    private double houseArea;
    private double propertyPrice;
    private String remark;
    private String ownership;

    /**
     * Takes all sixteen values by position. Ten of them are strings, so two adjacent string
     * arguments, such as mobile and mobile2, can be swapped without a compile error.
     */
    public HouseSearchBean(int id, int companyId, int housingId, int ownershipId, String name, String mobile, String mobile2, String idcard, String usename, String usemobile, String houseNumber, String childNumber, double houseArea, double propertyPrice, String remark, String ownership) {
        this.id = id;
        this.companyId = companyId;
        this.housingId = housingId;
        this.ownershipId = ownershipId;
        this.name = name;
        this.mobile = mobile;
        this.mobile2 = mobile2;
        this.idcard = idcard;
        this.usename = usename;
        this.usemobile = usemobile;
        this.houseNumber = houseNumber;
        this.childNumber = childNumber;
        this.houseArea = houseArea;
        this.propertyPrice = propertyPrice;
        this.remark = remark;
        this.ownership = ownership;
    }

    public int getId() {
        return id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getHousingId() {
        return housingId;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getUsename() {
        return usename;
    }

    public String getUsemobile() {
        return usemobile;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getChildNumber() {
        return childNumber;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public double getPropertyPrice() {
        return propertyPrice;
    }

    public String getRemark() {
        return remark;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setUsename(String usename) {
        this.usename = usename;
    }

    public void setUsemobile(String usemobile) {
        this.usemobile = usemobile;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setPropertyPrice(double propertyPrice) {
        this.propertyPrice = propertyPrice;
    }

    public void setChildNumber(String childNumber) {
        this.childNumber = childNumber;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }
}
