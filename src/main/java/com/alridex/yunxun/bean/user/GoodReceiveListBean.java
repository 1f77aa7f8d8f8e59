/*
 * Reuses UserApproveGoodBean unchanged. The constructor hands all fourteen arguments, in order, to
 * the parent, and PersonBean, GoodBean and GoodSpecBean resolve to the parent's inherited nested
 * classes.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 物品领用列表实体
 * 与UserApproveGoodBean数据相同，字段、方法和内部类都继承自UserApproveGoodBean
 */
public class GoodReceiveListBean extends UserApproveGoodBean {

    public GoodReceiveListBean(int id, int type, int receiveHousingId, String receiveHousingName, int personId, int goodId, int goodSpecId, int number, ArrayList<String> imageList, int status, int createtime, PersonBean personBean, GoodBean goodBean, GoodSpecBean goodSpecBean) {
        super(id, type, receiveHousingId, receiveHousingName, personId, goodId, goodSpecId, number, imageList, status, createtime, personBean, goodBean, goodSpecBean);
    }
}
