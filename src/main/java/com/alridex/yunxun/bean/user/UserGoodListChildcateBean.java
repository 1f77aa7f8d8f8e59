/*
 * Adds nothing; the constructor forwards id, name and the check flag unchanged.
 */
package com.alridex.yunxun.bean.user;

import com.alridex.yunxun.bean.home.GoodListChildcateBean;

/**
 * 物品列表-子分类实体
 * 与GoodListChildcateBean数据相同，字段、方法和内部类都继承自GoodListChildcateBean
 */
public class UserGoodListChildcateBean extends GoodListChildcateBean {

    public UserGoodListChildcateBean(int id, String name, boolean isCheck) {
        super(id, name, isCheck);
    }
}
