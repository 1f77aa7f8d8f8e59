/*
 * Adds no state: the constructor forwards all fifteen arguments to UserApproveShouzhiBean, so
 * every field and getter is the parent's.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 收支列表实体
 * 与UserApproveShouzhiBean数据相同，字段、方法和内部类都继承自UserApproveShouzhiBean
 */
public class ShouzhiListBean extends UserApproveShouzhiBean {

    /**
     * Argument order must match the parent constructor exactly, because ids, money, bill dates and
     * codes pass straight through without checks.
     */
    public ShouzhiListBean(int id, int type, int housingId, int cateId, int accountId, double money, String billStart, String billEnd, ArrayList<String> imageList, String remark, int status, int createtime, HousingBean housingBean, ShouzhicateBean shouzhicateBean, ShouzhiaccountBean shouzhiaccountBean) {
        super(id, type, housingId, cateId, accountId, money, billStart, billEnd, imageList, remark, status, createtime, housingBean, shouzhicateBean, shouzhiaccountBean);
    }
}
