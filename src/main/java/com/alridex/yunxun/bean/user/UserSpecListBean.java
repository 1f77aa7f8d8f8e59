/*
 * Read-only record of one spec in a spec list: id, name, whole-number count and price, all fixed
 * at construction.
 */
package com.alridex.yunxun.bean.user;

/**
 * 规格列表实体
 */
public class UserSpecListBean {

    private int id;
    private String name;
    private int number;
    /**
     * Price is a double, so amounts such as 0.1 are not held exactly.
     */
    private double price;

    public UserSpecListBean(int id, String name, int number, double price) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.price = price;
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

    public double getPrice() {
        return price;
    }
}
