/*
 * Holds a child category's id and name plus a check flag. The flag is the only mutable field,
 * changed through setCheck, while id and name stay fixed.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物品列表-子分类Bean
 */
public class GoodListChildcateBean {

    private int id;
    private String name;
    private boolean isCheck;

    public GoodListChildcateBean(int id, String name, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
