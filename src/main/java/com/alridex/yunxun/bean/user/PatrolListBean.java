/*
 * Holds one patrol record for a list, pairing plain ids for the housing and the address with
 * nested beans that each carry an id and a name, plus images, a status and a creation value. The
 * constructor takes all eight values in one call; getters and setters then read or replace single
 * fields without validation.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 巡查列表实体
 */

public class PatrolListBean {

    /**
     * The plain ids and the nested beans are separate fields: setAddressId does not update
     * addressBean, and setAddressBean does not update addressId, so code that shows
     * addressBean.getName() but filters on getAddressId() may see two different addresses.
     */
    private int id, housingId, addressId;
    /**
     * Kept by reference, not copied, and null if the caller passes null.
     */
    private ArrayList<String> imageList;
    /**
     * status is a bare int with no range check; any value, including a negative one, is stored as
     * given.
     */
    private int status;
    private int createtime;
    private HousingBean housingBean;
    private AddressBean addressBean;

    public PatrolListBean(int id, int housingId, int addressId, ArrayList<String> imageList, int status, int createtime, HousingBean housingBean, AddressBean addressBean) {
        this.id = id;
        this.housingId = housingId;
        this.addressId = addressId;
        this.imageList = imageList;
        this.status = status;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.addressBean = addressBean;
    }

    public int getId() {
        return id;
    }

    public int getHousingId() {
        return housingId;
    }

    public int getAddressId() {
        return addressId;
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

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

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

    /**
     * Same shape as HousingBean, an id and a name, but a distinct type, so one cannot be passed
     * where the other is expected.
     */
    public static class AddressBean {

        private int id;
        private String name;

        public AddressBean(int id, String name) {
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
