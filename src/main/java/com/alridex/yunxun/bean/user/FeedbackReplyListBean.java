/*
 * Carries one feedback-and-reply record for a list page: the constructor fills every field in one
 * call, the getters hand the values back, and the setters replace them one at a time. A nested
 * HousingBean holds an id and a name for the related housing entry. No method checks its input, so
 * null strings, null lists and a null HousingBean are all stored and later returned as given.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 客服反馈列表页实体
 */

public class FeedbackReplyListBean {

    private int id;
    private String houseNumber, name, nickname, feedback, reply;
    /**
     * Both image lists are kept as the references passed in, not copies, so adding to a list
     * returned by getImageList1 or getImageList2 changes the list this bean holds.
     */
    private ArrayList<String> imageList1, imageList2;
    private int createtime;
    private HousingBean housingBean;

    public FeedbackReplyListBean(int id, String houseNumber, String name, String nickname, String feedback, String reply, ArrayList<String> imageList1, ArrayList<String> imageList2, int createtime, HousingBean housingBean) {
        this.id = id;
        this.houseNumber = houseNumber;
        this.name = name;
        this.nickname = nickname;
        this.feedback = feedback;
        this.reply = reply;
        this.imageList1 = imageList1;
        this.imageList2 = imageList2;
        this.createtime = createtime;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getReply() {
        return reply;
    }

    public ArrayList<String> getImageList1() {
        return imageList1;
    }

    public ArrayList<String> getImageList2() {
        return imageList2;
    }

    public int getCreatetime() {
        return createtime;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setImageList1(ArrayList<String> imageList1) {
        this.imageList1 = imageList1;
    }

    public void setImageList2(ArrayList<String> imageList2) {
        this.imageList2 = imageList2;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }


    /**
     * Static nested type, so it is built without an outer instance, e.g. new
     * FeedbackReplyListBean.HousingBean(3, name); it is a different class from the HousingBean
     * nested in the other list beans, so values move between them only by copying id and name.
     */
    public static class HousingBean {

        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
