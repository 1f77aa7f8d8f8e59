/*
 * Adds nothing of its own: the constructor passes its ten arguments unchanged and in the same
 * order to PropertyAllOtherBean, so every field and getter comes from that parent.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-Three列表Bean
 * 与PropertyAllOtherBean结构相同，字段、方法和内部类都继承自PropertyAllOtherBean
 */
public class PropertyThreeBean extends PropertyAllOtherBean {

    public PropertyThreeBean(int id, String starttime, String endtime, double startnumber, double endnumber, double money, int status, String realprice, String billnumber, PropertycateBean propertycateBean) {
        super(id, starttime, endtime, startnumber, endnumber, money, status, realprice, billnumber, propertycateBean);
    }
}
