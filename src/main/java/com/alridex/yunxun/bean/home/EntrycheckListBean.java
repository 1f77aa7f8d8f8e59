/*
 * Holds one record made of an int id and five strings, all set together through the constructor
 * and readable or replaceable one at a time through getters and setters. No field is checked or
 * derived, so null or empty strings are kept exactly as given.
 */
package com.alridex.yunxun.bean.home;

public class EntrycheckListBean {
    private int id;
    private String companyName;
    private String companyHrName;
    private String companyHrMobile;
    private String name;
    private String idcard;

    /**
     * Assigns each argument to its field in the listed order. The five string parameters share one
     * type, so swapping two of them at a call site still compiles but stores values in the wrong
     * fields.
     */
    public EntrycheckListBean(int id, String companyName, String companyHrName, String companyHrMobile, String name, String idcard) {
        this.id = id;
        this.companyName = companyName;
        this.companyHrName = companyHrName;
        this.companyHrMobile = companyHrMobile;
        this.name = name;
        this.idcard = idcard;
    }

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyHrName() {
        return companyHrName;
    }

    public String getCompanyHrMobile() {
        return companyHrMobile;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyHrName(String companyHrName) {
        this.companyHrName = companyHrName;
    }

    public void setCompanyHrMobile(String companyHrMobile) {
        this.companyHrMobile = companyHrMobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
