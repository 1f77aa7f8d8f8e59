/*
 * An EmploymentPersonBean can stand wherever an EmploymentListBean is expected. Its constructor
 * forwards all eleven arguments to super unchanged and in the same order.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-用工人员Bean
 * 与EmploymentListBean数据相同，字段、方法和内部类都继承自EmploymentListBean
 */
public class EmploymentPersonBean extends EmploymentListBean {

    public EmploymentPersonBean(int id, String date, String starttime, int timetype, int timetype2, int timelong, int timelong2, String content, int status, int createtime, TopersonBean topersonBean) {
        super(id, date, starttime, timetype, timetype2, timelong, timelong2, content, status, createtime, topersonBean);
    }
}
