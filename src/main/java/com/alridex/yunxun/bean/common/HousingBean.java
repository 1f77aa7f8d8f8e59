package com.alridex.yunxun.bean.common;

/**
 * 公共-小区Bean（带选中状态）
 */
public class HousingBean {

    private int id;
    private String name;
    private boolean isCheck;

    public HousingBean(int id, String name, boolean isCheck) {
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
