/*
 * Holds one item chosen in a purchase approval, with its unit and a single spec carried as nested
 * holder objects. Every value is set once through a constructor and read back through getters, and
 * nothing is recomputed.
 */
package com.alridex.yunxun.bean.user;

/**
 * 审批-物品采购-物品选择实体
 */
public class UserApproveGoodbuyCheckBean {

    private int id;
    private String name;
    /**
     * Stored exactly as passed in, so a null unit or spec given to the constructor comes back as
     * null from its getter.
     */
    private GoodunitBean goodunitBean;
    private GoodspecBean goodspecBean;

    public UserApproveGoodbuyCheckBean(int id, String name, GoodunitBean goodunitBean, GoodspecBean goodspecBean) {
        this.id = id;
        this.name = name;
        this.goodunitBean = goodunitBean;
        this.goodspecBean = goodspecBean;
    }

    public String getName() {
        return name;
    }

    public GoodunitBean getGoodunitBean() {
        return goodunitBean;
    }

    public GoodspecBean getGoodspecBean() {
        return goodspecBean;
    }

    /**
     * One spec of the item: a name, a whole-number count and a price held as a double.
     */
    public static class GoodspecBean {

        private int id;
        private String name;
        private int number;
        private double price;

        public GoodspecBean(int id, String name, int number, double price) {
            this.id = id;
            this.name = name;
            this.number = number;
            this.price = price;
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

    /**
     * Unit of measure for the item, reduced to an id and a display name.
     */
    public static class GoodunitBean {

        private int id;
        private String name;

        public GoodunitBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
