/*
 * Carries one goods-collection request awaiting approval: the receiving housing, the person, the
 * good and its spec, a quantity, images, a status and a creation time. Ids for the person, good
 * and spec are kept both as plain ints and inside the nested beans, which hold the names; nothing
 * here checks that the two copies match. GoodReceiveListBean extends this class unchanged, so any
 * field or getter change here also reaches that class.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 审批-物品领用实体
 */
public class UserApproveGoodBean {

    private int id;
    /**
     * Type and status are raw int codes returned as given; callers decide what each value means.
     */
    private int type;
    /**
     * The receiving housing is stored as a flat id and name pair rather than as a nested bean,
     * unlike the person, good and spec.
     */
    private int receiveHousingId;
    private String receiveHousingName;
    private int personId;
    private int goodId;
    private int goodSpecId;
    private int number;
    private ArrayList<String> imageList;
    private int status;
    private int createtime;
    private PersonBean personBean;
    private GoodBean goodBean;
    private GoodSpecBean goodSpecBean;

    public UserApproveGoodBean(int id, int type, int receiveHousingId, String receiveHousingName, int personId, int goodId, int goodSpecId, int number, ArrayList<String> imageList, int status, int createtime, PersonBean personBean, GoodBean goodBean, GoodSpecBean goodSpecBean) {
        this.id = id;
        this.type = type;
        this.receiveHousingId = receiveHousingId;
        this.receiveHousingName = receiveHousingName;
        this.personId = personId;
        this.goodId = goodId;
        this.goodSpecId = goodSpecId;
        this.number = number;
        this.imageList = imageList;
        this.status = status;
        this.createtime = createtime;
        this.personBean = personBean;
        this.goodBean = goodBean;
        this.goodSpecBean = goodSpecBean;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getReceiveHousingName() {
        return receiveHousingName;
    }

    public int getNumber() {
        return number;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getStatus() {
        return status;
    }

    public int getCreatetime() {
        return createtime;
    }

    public PersonBean getPersonBean() {
        return personBean;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public GoodSpecBean getGoodSpecBean() {
        return goodSpecBean;
    }

    public static class GoodBean {

        private int id;
        private String name;
        /**
         * The unit sits on the good, not on the spec, so a caller pairs the outer bean's getNumber
         * with getUnit from here to show a quantity.
         */
        private String unit;

        public GoodBean(int id, String name, String unit) {
            this.id = id;
            this.name = name;
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class GoodSpecBean {

        private int id;
        private String name;

        public GoodSpecBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Stores a mobile number, but only the name has a getter here.
     */
    public static class PersonBean {

        private int id;
        private String name;
        private String mobile;

        public PersonBean(int id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }
    }
}
