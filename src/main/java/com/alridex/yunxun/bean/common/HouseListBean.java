/*
 * Holds one house entry with id, name, house number and child number. houseNumber and childNumber
 * stay strings, so nothing here parses them or does arithmetic on them, and no field changes after
 * construction.
 */
package com.alridex.yunxun.bean.common;

/**
 * 公共-房屋列表Bean
 */
public class HouseListBean {

    private int id;
    private String name;
    private String houseNumber;
    private String childNumber;

    public HouseListBean(int id, String name, String houseNumber, String childNumber) {
        this.id = id;
        this.name = name;
        this.houseNumber = houseNumber;
        this.childNumber = childNumber;
    }

    public String getName() {
        return name;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getChildNumber() {
        return childNumber;
    }
}
