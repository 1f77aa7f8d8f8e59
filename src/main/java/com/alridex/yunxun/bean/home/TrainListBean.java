/*
 * Holds one training item: a title, a type code, three separate references (file, video and url)
 * and a creation time. All three references are stored whatever the type, and the class never
 * reads the type itself, so callers decide which one to use.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-培训列表Bean
 */
public class TrainListBean {

    private int id;
    private String title;
    private int type;
    private String file;
    private String video;
    private String url;
    private int createtime;

    public TrainListBean(int id, String title, int type, String file, String video, String url, int createtime) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.file = file;
        this.video = video;
        this.url = url;
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public int getCreatetime() {
        return createtime;
    }
}
