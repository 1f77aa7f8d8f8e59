/*
 * Holds one handover item: its expected number, the realNumber counted, and a check flag. Only
 * realNumber and isCheck have setters, so those two are what a handover screen changes.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-交接班-岗亭物品Bean
 * 列表经Gson转成JSON（good_result，再作gangting_good提交），字段名即JSON键
 */
public class HandoverGoodBean {

    /**
     * Gson reads fields directly, so id is written to the JSON even though it has no getter.
     */
    private int id;
    private String name;
    private String spec;
    private int number;
    /**
     * 实际数量，未选中时置0
     */
    private int realNumber;
    /**
     * setCheck and setRealNumber are independent, so callers must keep realNumber at 0 when the
     * item is unchecked.
     */
    private boolean isCheck;

    public HandoverGoodBean(int id, String name, String spec, int number, int realNumber, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.spec = spec;
        this.number = number;
        this.realNumber = realNumber;
        this.isCheck = isCheck;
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

    public int getRealNumber() {
        return realNumber;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setRealNumber(int realNumber) {
        this.realNumber = realNumber;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
