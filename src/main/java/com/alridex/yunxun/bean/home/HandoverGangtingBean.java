/*
 * Holds the id and name of one gangting entry, both fixed at construction and only read
 * afterwards.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-交接班-岗亭Bean
 */
public class HandoverGangtingBean {

    private int id;
    private String name;

    public HandoverGangtingBean(int id, String name) {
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
