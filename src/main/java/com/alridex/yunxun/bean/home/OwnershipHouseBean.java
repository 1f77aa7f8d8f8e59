/*
 * Holds one property-ownership record that ties an owner's name, two phone numbers and an identity
 * card number to a house number. Every field is set in the constructor and exposed through a
 * getter, and there are no setters, so a record cannot change once it is built.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-产权-房屋Bean
 */
public class OwnershipHouseBean {

    private int id;
    private String name;
    private String mobile1;
    private String mobile2;
    private String idcard;
    private String houseNumber;

    public OwnershipHouseBean(int id, String name, String mobile1, String mobile2, String idcard, String houseNumber) {
        this.id = id;
        this.name = name;
        this.mobile1 = mobile1;
        this.mobile2 = mobile2;
        this.idcard = idcard;
        this.houseNumber = houseNumber;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getHouseNumber() {
        return houseNumber;
    }
}
