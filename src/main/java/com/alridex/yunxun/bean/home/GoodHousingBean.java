/*
 * Holds the id and name of one housing entry; GoodHousingAdapter shows the name, one per row.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物品-小区Bean
 */
public class GoodHousingBean {

    private int id;
    private String name;

    public GoodHousingBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
