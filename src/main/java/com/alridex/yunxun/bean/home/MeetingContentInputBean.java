/*
 * Holds one mutable string of meeting content; the constructor sets it and setContent can replace
 * it later with any value, null included.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-会议-内容输入Bean
 */
public class MeetingContentInputBean {

    private String content;

    public MeetingContentInputBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
