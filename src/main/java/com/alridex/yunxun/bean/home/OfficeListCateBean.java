/*
 * Represents one selectable subcategory. The id and name are fixed, and the check flag is the only
 * mutable field, so setCheck can flip the selection after construction without rebuilding the
 * object.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-办公-子分类Bean
 */
public class OfficeListCateBean {

    private int id;
    private String name;
    private boolean isCheck;

    public OfficeListCateBean(int id, String name, boolean isCheck) {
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
