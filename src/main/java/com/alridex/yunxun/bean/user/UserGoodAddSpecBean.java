/*
 * Holds one spec row entered when adding an item, with name, count and price all kept as text so
 * input can be stored before any number parsing. Setters let a row be updated in place after
 * creation.
 */
package com.alridex.yunxun.bean.user;

/**
 * 物品添加-规格实体
 * 列表经Gson转成JSON作为specjson提交，字段名即JSON键
 */
public class UserGoodAddSpecBean {

    /**
     * Renaming any of these fields changes the JSON key it is sent under.
     */
    private String name;
    /**
     * Strings, not numbers: an empty or non-numeric value is kept as is and goes out unchanged.
     */
    private String number;
    private String price;

    public UserGoodAddSpecBean(String name, String number, String price) {
        this.name = name;
        this.number = number;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
