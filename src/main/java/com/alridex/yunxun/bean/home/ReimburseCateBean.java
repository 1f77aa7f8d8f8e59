/*
 * Groups reimbursement categories into two levels: each category has a name and a list of
 * ReimburseChildcateBean children, and each child has an id and a name. The list is kept by
 * reference, so edits made through getList change this category's children directly.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-报销-分类Bean
 */
public class ReimburseCateBean {

    private int id;
    private String name;
    private ArrayList<ReimburseChildcateBean> list;

    public ReimburseCateBean(int id, String name, ArrayList<ReimburseChildcateBean> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ReimburseChildcateBean> getList() {
        return list;
    }

    public static class ReimburseChildcateBean {

        private int id;
        private String name;

        public ReimburseChildcateBean(int id, String name) {
            this.id = id;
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
