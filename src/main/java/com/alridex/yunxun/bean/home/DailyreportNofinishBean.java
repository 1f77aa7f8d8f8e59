/*
 * Wraps a single string describing unfinished work for a daily report, readable and replaceable
 * through its getter and setter.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-日报-未完成工作Bean
 */
public class DailyreportNofinishBean {

    private String nofinish;

    public DailyreportNofinishBean(String nofinish) {
        this.nofinish = nofinish;
    }

    public String getNofinish() {
        return nofinish;
    }

    public void setNofinish(String nofinish) {
        this.nofinish = nofinish;
    }
}
