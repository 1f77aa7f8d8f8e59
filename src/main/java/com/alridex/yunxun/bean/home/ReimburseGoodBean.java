/*
 * Holds one reimbursement line made of a good and its specification, plus the isGood flag. Unlike
 * most beans here, both nested types have a setter for every field, so a caller can fill in the
 * id, name, quantity and price step by step on the same objects instead of building new ones.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-报销-物品Bean
 */
public class ReimburseGoodBean {

    /**
     * Nothing here ties isGood to the contents of goodBean or goodSpecBean, so callers must keep
     * the flag and the references in step.
     */
    private GoodBean goodBean;
    private GoodSpecBean goodSpecBean;
    /**
     * 是否已选择物品
     */
    private boolean isGood;

    public ReimburseGoodBean(GoodBean goodBean, GoodSpecBean goodSpecBean, boolean isGood) {
        this.goodBean = goodBean;
        this.goodSpecBean = goodSpecBean;
        this.isGood = isGood;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public GoodSpecBean getGoodSpecBean() {
        return goodSpecBean;
    }

    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public static class GoodBean {

        private int id;
        private String name;

        public GoodBean(int id, String name) {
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

    /**
     * Specification holder with quantity and unit price; both are stored independently, and no
     * total is derived here.
     */
    public static class GoodSpecBean {

        private int id;
        private String name;
        private int number;
        private double price;

        public GoodSpecBean(int id, String name, int number, double price) {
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

        public void setId(int id) {
            this.id = id;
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
}
