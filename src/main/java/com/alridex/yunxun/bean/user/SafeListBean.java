/*
 * Holds one record for a list with housing and address ids, images, a result, a text, an orderno,
 * a status, a creation value, and nested HousingBean and AddressBean objects that each carry an id
 * and a name. The constructor sets all eleven fields in one call; getters return them and setters
 * replace them singly, with no checks or conversion.
 */
package com.alridex.yunxun.bean.user;

import java.util.ArrayList;

/**
 * 安全列表实体
 */

public class SafeListBean {

    /**
     * addressId and addressBean, like housingId and housingBean, are separate fields that the code
     * never compares, so setAddressId(3) leaves getAddressBean().getId() unchanged.
     */
    private int id, housingId, addressId;
    /**
     * Stored by reference and returned as the same list object.
     */
    private ArrayList<String> imageList;
    /**
     * result and status are two independent ints; neither is range-checked, and setting one never
     * changes the other.
     */
    private int result;
    private String content;
    /**
     * orderno is kept as a String, so leading zeros or letters in it are preserved; nothing here
     * parses it.
     */
    private String orderno;
    private int status;
    private int createtime;
    private HousingBean housingBean;
    private AddressBean addressBean;

    /**
     * Six of the eleven parameters are int, among them the adjacent id, housingId and addressId,
     * so arguments given in the wrong order still compile and are stored in the wrong fields.
     */
    public SafeListBean(int id, int housingId, int addressId, ArrayList<String> imageList, int result, String content, String orderno, int status, int createtime, HousingBean housingBean, AddressBean addressBean) {
        this.id = id;
        this.housingId = housingId;
        this.addressId = addressId;
        this.imageList = imageList;
        this.result = result;
        this.content = content;
        this.orderno = orderno;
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

    public int getResult() {
        return result;
    }

    public String getContent() {
        return content;
    }

    public String getOrderno() {
        return orderno;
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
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
     * Static nested id and name pair, distinct from the AddressBean in PatrolListBean even though
     * the fields match.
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
