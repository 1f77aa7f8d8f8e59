/*
 * Holds one spec: id, name, a double price and an int number. All four are fixed at construction
 * with no setters.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物品规格Bean
 */
public class GoodSpecBean {

    private int id;
    private String name;
    private double price;
    private int number;

    public GoodSpecBean(int id, String name, double price, int number) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }
}
