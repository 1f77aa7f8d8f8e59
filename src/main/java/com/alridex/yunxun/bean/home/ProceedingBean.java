/*
 * Carries one entry of a litigation list: the person's name, phone, house number and a total
 * amount, plus the housing it belongs to in a nested HousingBean. Fields are set once and then
 * only read.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-诉讼列表Bean
 */
public class ProceedingBean {

    private int id;
    private String name;
    private String mobile;
    private String houseNumber;
    /**
     * The total is kept as a double, so sums built from it carry binary rounding, e.g. 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    private double allmoney;
    private HousingBean housingBean;

    public ProceedingBean(int id, String name, String mobile, String houseNumber, double allmoney, HousingBean housingBean) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.houseNumber = houseNumber;
        this.allmoney = allmoney;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public double getAllmoney() {
        return allmoney;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    /**
     * Nested housing holder; it stores an id, but only the name is readable.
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
}
