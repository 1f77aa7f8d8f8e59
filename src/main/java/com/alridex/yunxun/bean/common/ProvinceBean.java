package com.alridex.yunxun.bean.common;

/**
 * 公共-车牌省份Bean
 */
public class ProvinceBean {

    private String name;

    /**
     * Holds one province abbreviation; ProvinceAdapter shows it as a key.
     */
    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
