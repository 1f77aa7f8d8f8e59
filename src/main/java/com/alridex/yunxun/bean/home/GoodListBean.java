/*
 * Models a named item with an int id, a unit id, a unit object, a list of spec entries and a
 * checked flag; each spec entry carries its own id, a goodId, a name, a count, a price and its own
 * checked flag. The outer class and both static nested classes only store and return what they are
 * given. No method compares goodunitId with the unit object's id, or a spec's goodId with the
 * outer id, so keeping them consistent is up to the caller. The item's checked flag and each
 * spec's flag are separate fields that nothing here links.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

public class GoodListBean {
    private int id;
    private int goodunitId;
    private String name;
    private GoodunitBean goodunitBean;
    /**
     * The list reference is stored as passed and returned unchanged by its getter, so changes made
     * through any holder of that reference show up in this bean.
     */
    private ArrayList<GoodspecBean> goodspecArrayList;
    private boolean isCheck;

    public GoodListBean(int id, int goodunitId, String name, GoodunitBean goodunitBean, ArrayList<GoodspecBean> goodspecArrayList, boolean isCheck) {
        this.id = id;
        this.goodunitId = goodunitId;
        this.name = name;
        this.goodunitBean = goodunitBean;
        this.goodspecArrayList = goodspecArrayList;
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public int getGoodunitId() {
        return goodunitId;
    }

    public String getName() {
        return name;
    }

    public GoodunitBean getGoodunitBean() {
        return goodunitBean;
    }

    public ArrayList<GoodspecBean> getGoodspecArrayList() {
        return goodspecArrayList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoodunitId(int goodunitId) {
        this.goodunitId = goodunitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoodunitBean(GoodunitBean goodunitBean) {
        this.goodunitBean = goodunitBean;
    }

    public void setGoodspecArrayList(ArrayList<GoodspecBean> goodspecArrayList) {
        this.goodspecArrayList = goodspecArrayList;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public static class GoodspecBean{
        private int id;
        private int goodId;
        private String name;
        /**
         * number and price are independent fields; nothing in this class multiplies them or sums
         * prices across specs.
         */
        private int number;
        private double price;
        private boolean isCheck;

        public GoodspecBean(int id, int goodId, String name, int number, double price, boolean isCheck) {
            this.id = id;
            this.goodId = goodId;
            this.name = name;
            this.number = number;
            this.price = price;
            this.isCheck = isCheck;
        }

        public int getId() {
            return id;
        }

        public int getGoodId() {
            return goodId;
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

        public boolean isCheck() {
            return isCheck;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Static nested class, so a unit can be built without an outer GoodListBean; it keeps no link
     * back to any item that holds it.
     */
    public static class GoodunitBean{
        private int id;
        private String name;

        public GoodunitBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
