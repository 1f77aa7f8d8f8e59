/*
 * A type of its own with no extra state: its constructor forwards all twelve arguments in order to
 * PropertyAllDiscountBean, so it behaves exactly like that class.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-优惠Bean
 * 与PropertyAllDiscountBean结构相同，字段、方法和内部类都继承自PropertyAllDiscountBean
 */
public class PropertydiscountBean extends PropertyAllDiscountBean {

    public PropertydiscountBean(int id, String name, String description, String startdate, String enddate, int month, double money, int type, double discountMoney, double discountPercent, int discountMonth, double discountMinus) {
        super(id, name, description, startdate, enddate, month, money, type, discountMoney, discountPercent, discountMonth, discountMinus);
    }
}
