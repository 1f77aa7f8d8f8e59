/*
 * Lists one purchase request for a good: name, spec, quantity, unit price, a status code, a
 * purchase-type code, creation time and images. Its fields match UserApproveGoodbuyBean minus the
 * requesting person, but the two classes share no type, and their constructors take imageList at
 * different positions, so arguments cannot be reordered blindly between them.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 物品采购列表实体
 */
public class GoodBuyListBean {

    private int id;
    private String name;
    private String spec;
    private int number;
    private double price;
    private int status;
    private int buytype;
    private int createtime;
    private ArrayList<String> imageList;

    public GoodBuyListBean(int id, String name, String spec, int number, double price, int status, int buytype, int createtime, ArrayList<String> imageList) {
        this.id = id;
        this.name = name;
        this.spec = spec;
        this.number = number;
        this.price = price;
        this.status = status;
        this.buytype = buytype;
        this.createtime = createtime;
        this.imageList = imageList;
    }

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getBuytype() {
        return buytype;
    }

    public int getCreatetime() {
        return createtime;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }
}
