/*
 * Holds one house record used in the decoration flow: its own id, company and housing ids, a name,
 * mobile and idcard strings, a house number and an int verify status. All fields are set through
 * the constructor and each has a plain getter and setter; none is checked or formatted here.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-装修-房间Bean
 */
public class DecorationHouseBean {

    private int id;
    private int companyId;
    private int housingId;
    private String name;
    /**
     * Mobile and idcard are kept as strings, so leading zeros and non-digit characters survive
     * unchanged.
     */
    private String mobile;
    private String idcard;
    private String houseNumber;
    /**
     * An int whose values are not interpreted in this class.
     */
    private int verifyStatus;

    public DecorationHouseBean(int id, int companyId, int housingId, String name, String mobile, String idcard, String houseNumber, int verifyStatus) {
        this.id = id;
        this.companyId = companyId;
        this.housingId = housingId;
        this.name = name;
        this.mobile = mobile;
        this.idcard = idcard;
        this.houseNumber = houseNumber;
        this.verifyStatus = verifyStatus;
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

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public int getVerifyStatus() {
        return verifyStatus;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
