/*
 * Holds an id and a content string, both fixed at construction; only the content is exposed.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-电梯-内容Bean
 */
public class ElevatorContentBean {

    private int id;
    private String content;

    public ElevatorContentBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
