/*
 * Holds one registration-center record: id, name, code, an http string, start and end strings, and
 * two int status fields. All are set once in the constructor, and with no setters a record cannot
 * change after it is built.
 */
package com.alridex.yunxun.bean.common;

/**
 * 公共-注册中心Bean
 */
public class CenterBean {

    private int id;
    private String name;
    private String code;
    private String http;
    private String start;
    private String end;
    private int status;
    private int timestatus;

    public CenterBean(int id, String name, String code, String http, String start, String end, int status, int timestatus) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.http = http;
        this.start = start;
        this.end = end;
        this.status = status;
        this.timestatus = timestatus;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getHttp() {
        return http;
    }

    /**
     * Returned as the raw int passed in; nothing here checks its range.
     */
    public int getTimestatus() {
        return timestatus;
    }
}
