/*
 * Holds one decoration inspection item: id, a position id with its position text, content, a list
 * of image strings, and two separate int status fields. It is a mutable holder with one all-field
 * constructor and a getter and setter per field.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-装修-检查Bean
 */
public class DecorationInspectionBean {

    private int id;
    /**
     * positionId and position are set independently; nothing here keeps the text matching the id.
     */
    private int positionId;
    private String position;
    private String content;
    /**
     * Kept by reference, so editing the list returned by getImageList changes this bean.
     */
    private ArrayList<String> imageList;
    private int status;
    /**
     * Stored separately from status, so the two can be updated on their own.
     */
    private int rectifyStatus;

    public DecorationInspectionBean(int id, int positionId, String position, String content, ArrayList<String> imageList, int status, int rectifyStatus) {
        this.id = id;
        this.positionId = positionId;
        this.position = position;
        this.content = content;
        this.imageList = imageList;
        this.status = status;
        this.rectifyStatus = rectifyStatus;
    }

    public int getId() {
        return id;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getStatus() {
        return status;
    }

    public int getRectifyStatus() {
        return rectifyStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRectifyStatus(int rectifyStatus) {
        this.rectifyStatus = rectifyStatus;
    }
}
