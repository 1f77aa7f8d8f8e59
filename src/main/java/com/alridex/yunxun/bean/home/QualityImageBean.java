/*
 * Holds one image entry: an int id, the image as a string, an int createtime and an int showimage.
 * Each value is stored as passed and returned unchanged, and the class never reads showimage to
 * decide anything.
 */
package com.alridex.yunxun.bean.home;

        public class QualityImageBean {
    private int id;
    private String image;
    private int createtime;
    private int showimage;

    public QualityImageBean(int id, String image, int createtime, int showimage) {
        this.id = id;
        this.image = image;
        this.createtime = createtime;
        this.showimage = showimage;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getShowimage() {
        return showimage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setShowimage(int showimage) {
        this.showimage = showimage;
    }
}
