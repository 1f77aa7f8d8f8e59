/*
 * Pairs a text string with an int index, both set by the constructor and replaceable through
 * setters. Nothing checks that the index is non-negative or in range.
 */
package com.alridex.yunxun.bean.user;

public class UserBean {

    private String text;
    private int arrayIndex;

    public UserBean(String text, int arrayIndex) {
        this.text = text;
        this.arrayIndex = arrayIndex;
    }

    public String getText() {
        return text;
    }

    public int getArrayIndex() {
        return arrayIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
    }
}
