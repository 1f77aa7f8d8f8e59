/*
 * Bundles an int icon, a text and an int arrayIndex into one mutable holder. The class never reads
 * or checks the ints, so any range rules for them belong to the code that uses them.
 */
package com.alridex.yunxun.bean.home;

public class HomeBean {
    private int icon;
    private String text;
    private int arrayIndex;

    public HomeBean(int icon, String text, int arrayIndex) {
        this.icon = icon;
        this.text = text;
        this.arrayIndex = arrayIndex;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getArrayIndex() {
        return arrayIndex;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
    }
}
