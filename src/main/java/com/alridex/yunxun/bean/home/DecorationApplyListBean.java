/*
 * Holds one decoration application row: ids, an int type and status, a list of image strings, an
 * int creation time, and a nested HouseBean with the house's id, name and number. houseId and
 * houseBean are stored independently, so nothing here keeps houseId equal to the nested bean's id.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

/**
 * 首页-装修-申请列表Bean
 */
public class DecorationApplyListBean {

    private int id;
    private int houseId;
    private int type;
    /**
     * Stored and returned by reference, so changes through getImageList alter this bean's images.
     */
    private ArrayList<String> imageList;
    private int status;
    private int createtime;

    /**
     * Returned as is; a null passed to the constructor reaches callers of getHouseBean unchanged.
     */
    private HouseBean houseBean;

    public DecorationApplyListBean(int id, int houseId, int type, ArrayList<String> imageList, int status, int createtime, HouseBean houseBean) {
        this.id = id;
        this.houseId = houseId;
        this.type = type;
        this.imageList = imageList;
        this.status = status;
        this.createtime = createtime;

        this.houseBean = houseBean;
    }

    public int getId() {
        return id;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getType() {
        return type;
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

    public HouseBean getHouseBean() {
        return houseBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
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

    public void setHouseBean(HouseBean houseBean) {
        this.houseBean = houseBean;
    }

    /**
     * 房间Bean
     */
    public static class HouseBean {

        /**
         * The nested class is static, so its instances need no outer bean; it has the same three
         * field names as a subset of DecorationHouseBean.
         */
        private int id;
        private String name;
        private String houseNumber;

        public HouseBean(int id, String name, String houseNumber) {
            this.id = id;
            this.name = name;
            this.houseNumber = houseNumber;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }
    }
}
