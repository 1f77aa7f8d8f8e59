/*
 * Holds one unfinished work item: an id, its content and a creation date. All three are fixed at
 * construction with no setters, and nothing here parses or checks the date string.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-日报-未完成工作列表Bean
 */
public class DailyreportNofinishListBean {

    private int id;
    private String content;
    /**
     * 接口字段createdate（日期字符串）
     */
    private String createdate;

    public DailyreportNofinishListBean(int id, String content, String createdate) {
        this.id = id;
        this.content = content;
        this.createdate = createdate;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedate() {
        return createdate;
    }
}
