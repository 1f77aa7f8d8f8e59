/*
 * Holds one goods category with its child categories and a check flag. isCheck is the only field
 * with a setter, so selecting a category changes only that flag while id, name and children stay
 * as built.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-物品列表-分类Bean
 */
public class GoodListCateBean {

    private int id;
    private String name;
    /**
     * Kept as an ArrayList by reference, so edits made through getList change this category's
     * children.
     */
    private ArrayList<ChildCateBean> list;
    private boolean isCheck;

    public GoodListCateBean(int id, String name, ArrayList<ChildCateBean> list, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.list = list;
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ChildCateBean> getList() {
        return list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Static, so children are built on their own. Each stores its parent id in pid next to its own
     * id and name.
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
