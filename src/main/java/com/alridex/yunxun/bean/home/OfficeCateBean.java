/*
 * Describes one office category by id, name and a count, all fixed at construction with read-only
 * access.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-办公-分类Bean
 */
public class OfficeCateBean {

    private int id;
    private String name;
    /**
     * The count is stored exactly as passed in; nothing here keeps it non-negative.
     */
    private int number;

    public OfficeCateBean(int id, String name, int number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
