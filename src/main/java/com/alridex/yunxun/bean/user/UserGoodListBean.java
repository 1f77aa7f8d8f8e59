/*
 * Describes one good by four int ids and a name, together with a list of spec entries. Each spec
 * carries its own id, the good's id, a name, a count and a price. The outer constructor takes the
 * spec list ready-made, and getters and setters read or swap fields one at a time. No totals are
 * derived from count and price, and no field is validated.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

public class UserGoodListBean {

    private int id;
    private int pcateId;
    private int goodcateId;
    private int goodunitId;
    private String name;
    /**
     * The list is held by reference. Specs added to it through any holder of the same list appear
     * here.
     */
    private ArrayList<GoodspecBean> goodspecArrayList;

    /**
     * A static nested class, so specs can be built without an outer instance before being placed
     * in the list given to the constructor.
     */
    public static class GoodspecBean{
        private int id;
        /**
         * goodId is set independently of the outer bean's id. Nothing checks that a spec belongs
         * to the good whose list holds it.
         */
        private int goodId;
        private String name;
        /**
         * number and price are stored separately with no range check. A negative count or price is
         * kept as given, and no total is computed from them.
         */
        private int number;
        private double price;

        public GoodspecBean(int id, int goodId, String name, int number, double price) {
            this.id = id;
            this.goodId = goodId;
            this.name = name;
            this.number = number;
            this.price = price;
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
    }

    /**
     * @param id        物品ID
     * @param pcateId   物品类型
     * @param goodcateId 物品类目
     * @param goodunitId 物品单位
     * @param name      物品名称
     */
    public UserGoodListBean(int id, int pcateId, int goodcateId, int goodunitId, String name, ArrayList<GoodspecBean> goodspecArrayList) {
        this.id = id;
        this.pcateId = pcateId;
        this.goodcateId = goodcateId;
        this.goodunitId = goodunitId;
        this.name = name;
        // Keeps the caller's list reference rather than a copy. Null is accepted and later
        // returned by getGoodspecArrayList.
        this.goodspecArrayList = goodspecArrayList;
    }

    public int getId() {
        return id;
    }

    public int getPcateId() {
        return pcateId;
    }

    public int getGoodcateId() {
        return goodcateId;
    }

    public int getGoodunitId() {
        return goodunitId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so callers can add or remove specs in place.
     */
    public ArrayList<GoodspecBean> getGoodspecArrayList() {
        return goodspecArrayList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPcateId(int pcateId) {
        this.pcateId = pcateId;
    }

    public void setGoodcateId(int goodcateId) {
        this.goodcateId = goodcateId;
    }

    public void setGoodunitId(int goodunitId) {
        this.goodunitId = goodunitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list reference. Specs in the old list are left untouched.
     */
    public void setGoodspecArrayList(ArrayList<GoodspecBean> goodspecArrayList) {
        this.goodspecArrayList = goodspecArrayList;
    }
}
