/*
 * Holds one work-content entry. It has a setter, so its text can be edited in place after
 * creation.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-日报-工作内容Bean
 */
public class DailyreportContentBean {

    private String content;

    public DailyreportContentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
