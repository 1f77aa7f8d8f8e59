/*
 * Holds one approval record that links a house and a housing by numeric id to order details, two
 * date strings, three money amounts, two int status fields and an int creation value, plus two
 * nested beans carrying the names and contact strings behind those ids. The fifteen-argument
 * constructor fills every private field, and a setter can then replace each one on its own, in any
 * order. No method validates, converts or derives anything, so callers get back exactly what they
 * put in.
 */
package com.alridex.yunxun.bean.user;

public class UserApprovePropertyBean {

    private int id;
    /**
     * housingId and housingBean's own id are separate fields. Nothing here keeps them equal, so
     * setting one leaves the other unchanged.
     */
    private int housingId;
    /**
     * houseId works like housingId: it is independent of houseBean's id and is never checked
     * against it.
     */
    private int houseId;
    private int type;
    private String orderno;
    /**
     * predate and todate are kept as raw strings. Nothing parses or compares them, so an end
     * earlier than the start is stored as given.
     */
    private String predate;
    private String todate;
    /**
     * allprice, price and discount are stored on their own. No arithmetic links them here, so
     * changing price or discount never updates allprice.
     */
    private double allprice;
    private double price;
    private double discount;
    private int status;
    private int checkStatus;
    /**
     * createtime is stored as the int it arrives as. This class applies no unit, conversion or
     * range check to it.
     */
    private int createtime;
    private HousingBean housingBean;
    private HouseBean houseBean;

    /**
     * Arguments are assigned one to one with no null or range checks. The two nested beans are
     * kept by reference, so later edits through the caller's objects show up in this bean.
     */
    public UserApprovePropertyBean(int id, int housingId, int houseId, int type, String orderno, String predate, String todate, double allprice, double price, double discount, int status, int checkStatus, int createtime, HousingBean housingBean, HouseBean houseBean) {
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

    /**
     * As a static nested class it needs no outer instance. It is also a distinct type from any
     * same-named class nested in other beans, even one with the same fields.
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
     * Groups the name, mobile and number strings for the referenced house. Every string may be
     * null, and null is stored and returned unchanged.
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
     * Replaces only the nested reference. housingId keeps its old value, so callers must update
     * both if they need them to match.
     */
    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    public void setHouseBean(HouseBean houseBean) {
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
     * Returns the stored reference itself rather than a copy, so setters called on the result
     * change this bean's data.
     */
    public HousingBean getHousingBean() {
        return housingBean;
    }

    public HouseBean getHouseBean() {
        return houseBean;
    }
}
