/*
 * Names one safety category by id and name, both fixed at construction and readable through
 * getters.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-安全-分类Bean
 */
public class SafeCateBean {

    private int id;
    private String name;

    public SafeCateBean(int id, String name) {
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
