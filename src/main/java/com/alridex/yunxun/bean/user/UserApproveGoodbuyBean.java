/*
 * Carries one purchase request awaiting approval: name, spec, quantity, unit price, images, a
 * status code, a purchase-type code, creation time and the requesting person. All values are fixed
 * at construction and read back through getters. The image list is shared by reference rather than
 * copied.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 审批-物品采购实体
 */
public class UserApproveGoodbuyBean {

    private int id;
    private String name;
    private String spec;
    private int number;
    /**
     * Price and quantity are stored apart and never multiplied here; any total is left to callers.
     */
    private double price;
    private ArrayList<String> imageList;
    private int status;
    private int buytype;
    private int createtime;
    private PersonBean personBean;

    public UserApproveGoodbuyBean(int id, String name, String spec, int number, double price, ArrayList<String> imageList, int status, int buytype, int createtime, PersonBean personBean) {
        this.id = id;
        this.name = name;
        this.spec = spec;
        this.number = number;
        this.price = price;
        this.imageList = imageList;
        this.status = status;
        this.buytype = buytype;
        this.createtime = createtime;
        this.personBean = personBean;
    }

    public int getId() {
        return id;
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

    public ArrayList<String> getImageList() {
        return imageList;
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

    public PersonBean getPersonBean() {
        return personBean;
    }

    /**
     * Unlike the PersonBean in UserApproveGoodBean, this one exposes the mobile number as well as
     * the name, and the two are separate classes even though their fields match.
     */
    public static class PersonBean {

        private int id;
        private String name;
        private String mobile;

        public PersonBean(int id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
