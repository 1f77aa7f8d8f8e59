/*
 * Represents one payment method offered for a housing. Its check flag is mutable, so callers can
 * mark which method is selected after construction.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-支付方式Bean
 */
public class PropertyAllPaytypeBean {

    private int id;
    private String name;
    private HousingBean housingBean;
    private boolean isCheck;

    public PropertyAllPaytypeBean(int id, String name, HousingBean housingBean, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.housingBean = housingBean;
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * This nested housing holder is its own class, separate from the HousingBean classes in other
     * beans even though its fields match; only its name is readable.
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
