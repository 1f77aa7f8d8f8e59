/*
 * Holds one entry of an office file list: its name, the url it points to and its creation time,
 * all fixed once constructed.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-办公-文件列表Bean
 */
public class OfficeListBean {

    private int id;
    private String name;
    private String url;
    /**
     * Kept as an int, so any time value must fit in 32 signed bits.
     */
    private int createtime;

    public OfficeListBean(int id, String name, String url, int createtime) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.createtime = createtime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getCreatetime() {
        return createtime;
    }
}
