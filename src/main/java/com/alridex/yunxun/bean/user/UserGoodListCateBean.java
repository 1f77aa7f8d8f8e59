/*
 * Adds no fields or logic of its own; the constructor only forwards all four arguments, including
 * the check flag, unchanged.
 */
package com.alridex.yunxun.bean.user;

import com.alridex.yunxun.bean.home.GoodListCateBean;

import java.util.ArrayList;

/**
 * 物品列表-分类实体
 * 与GoodListCateBean数据相同，字段、方法和内部类都继承自GoodListCateBean
 */
public class UserGoodListCateBean extends GoodListCateBean {

    public UserGoodListCateBean(int id, String name, ArrayList<ChildCateBean> list, boolean isCheck) {
        super(id, name, list, isCheck);
    }
}
