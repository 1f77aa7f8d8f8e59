/*
 * Mirrors UserApprovePropertyBean field for field: ids for a housing and a house, order details,
 * two date strings, three money amounts, two int status fields, an int creation value and two
 * nested name beans. Its HousingBean and HouseBean are declared again here, so they are separate
 * types from the ones in that class, and objects of one cannot be assigned where the other's
 * nested types are expected. The constructor fills every field, and setters replace fields one at
 * a time. Nothing is checked or computed.
 */
package com.alridex.yunxun.bean.user;

public class UserApprovePropertyConfirmBean {

    private int id;
    /**
     * housingId is not tied to housingBean's id. Changing either one leaves the other as it was.
     */
    private int housingId;
    /**
     * houseId likewise stays independent of houseBean's id.
     */
    private int houseId;
    private int type;
    private String orderno;
    /**
     * The period bounds are plain strings. They are never parsed, and their order is never
     * checked.
     */
    private String predate;
    private String todate;
    /**
     * The three amounts are independent. A new price or discount does not recompute allprice.
     */
    private double allprice;
    private double price;
    private double discount;
    private int status;
    private int checkStatus;
    private int createtime;
    private HousingBean housingBean;
    private HouseBean houseBean;

    /**
     * Field-by-field assignment with no validation, so null strings and nested beans are accepted.
     * The nested objects are held by reference, not copied.
     */
    public UserApprovePropertyConfirmBean(int id, int housingId, int houseId, int type, String orderno, String predate, String todate, double allprice, double price, double discount, int status, int checkStatus, int createtime, HousingBean housingBean, HouseBean houseBean) {
        this.id = id;
        this.housingId = housingId;
        this.houseId = houseId;
        this.type = type;
        this.orderno = orderno;
        this.predate = predate;
        this.todate = todate;
        this.allprice = allprice;
        this.price = price;
        this.discount = discount;
        this.status = status;
        this.checkStatus = checkStatus;
        this.createtime = createtime;
        this.housingBean = housingBean;
        this.houseBean = houseBean;
    }

    public int getId() {
        return id;
    }

    public int getHousingId() {
        return housingId;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getType() {
        return type;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPredate() {
        return predate;
    }

    public String getTodate() {
        return todate;
    }

    public double getAllprice() {
        return allprice;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getStatus() {
        return status;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getCreatetime() {
        return createtime;
    }

    /**
     * Returns the held object, so edits made through it change this bean.
     */
    public HousingBean getHousingBean() {
        return housingBean;
    }

    public HouseBean getHouseBean() {
        return houseBean;
    }

    /**
     * A static nested class with an int id and a String name. It needs no enclosing instance to be
     * created.
     */
    public static class HousingBean {
        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds the house's name, mobile and number strings. Each one is stored as passed, including
     * null.
     */
    public static class HouseBean {
        private int id;
        private String name;
        private String mobile;
        private String houseNumber;
        private String childNumber;

        public HouseBean(int id, String name, String mobile, String houseNumber, String childNumber) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.houseNumber = houseNumber;
            this.childNumber = childNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public void setChildNumber(String childNumber) {
            this.childNumber = childNumber;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getChildNumber() {
            return childNumber;
        }
    }

    /**
     * Setters only assign. None of them updates a related field, such as the matching nested bean
     * id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setHousingId(int housingId) {
        this.housingId = housingId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPredate(String predate) {
        this.predate = predate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setAllprice(double allprice) {
        this.allprice = allprice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    /**
     * Swapping the nested bean does not touch housingId, so the two can drift apart.
     */
    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    public void setHouseBean(HouseBean houseBean) {
        this.houseBean = houseBean;
    }
}
