/*
 * Describes one property-fee discount offer: a name, a description, a start and end date, a month
 * count and amount, a type code and four discount values. The constructor fixes every field and
 * the class offers only getters. PropertydiscountBean extends it without adding anything, so any
 * change here reaches that class too.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-优惠Bean
 */
public class PropertyAllDiscountBean {

    private int id;
    private String name;
    private String description;
    /**
     * Start and end dates are plain strings, so nothing here checks that the start comes before
     * the end.
     */
    private String startdate;
    private String enddate;
    private int month;
    private double money;
    /**
     * The type code sits beside four separate discount values (amount, percent, months and minus).
     * All four are always stored, whatever the type, and this class never reads the type to choose
     * between them.
     */
    private int type;
    private double discountMoney;
    private double discountPercent;
    private int discountMonth;
    private double discountMinus;

    public PropertyAllDiscountBean(int id, String name, String description, String startdate, String enddate, int month, double money, int type, double discountMoney, double discountPercent, int discountMonth, double discountMinus) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.startdate = startdate;
        this.enddate = enddate;
        this.month = month;
        this.money = money;
        this.type = type;
        this.discountMoney = discountMoney;
        this.discountPercent = discountPercent;
        this.discountMonth = discountMonth;
        this.discountMinus = discountMinus;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getMonth() {
        return month;
    }

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public int getDiscountMonth() {
        return discountMonth;
    }

    public double getDiscountMinus() {
        return discountMinus;
    }
}
