/*
 * Describes a top-level category offered when adding an item, together with its child categories,
 * so one object fills a two-level choice. The child list reference is stored and returned as
 * given, without copying.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 物品添加-分类实体
 */
public class UserGoodAddCateBean {

    private int id;
    private String name;
    private ArrayList<ChildCateBean> list;

    public UserGoodAddCateBean(int id, String name, ArrayList<ChildCateBean> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ChildCateBean> getList() {
        return list;
    }

    /**
     * Child category entry, readable by id and name.
     */
    public static class ChildCateBean {

        private int id;
        private int pid;
        private String name;

        public ChildCateBean(int id, int pid, String name) {
            this.id = id;
            this.pid = pid;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
