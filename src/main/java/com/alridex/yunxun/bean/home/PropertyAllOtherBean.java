/*
 * Holds one charge record: an id, start and end times as strings, start and end readings as
 * doubles, a double amount, an int status, a string realprice, a string bill number and a nested
 * PropertycateBean with its own unit labels and unit price. Every value comes in through the
 * constructor or a setter and is returned unchanged. No method computes the amount from the
 * readings or from the category price, so money, realprice and the readings can disagree unless
 * the caller keeps them aligned.
 */
package com.alridex.yunxun.bean.home;

public class PropertyAllOtherBean {
    private int id;
    private String starttime;
    private String endtime;
    /**
     * startnumber and endnumber are independent doubles. Nothing requires endnumber to be at least
     * startnumber, and no difference between them is computed here.
     */
    private double startnumber;
    private double endnumber;
    private double money;
    private int status;
    /**
     * realprice is a String while money is a double, so any comparison or arithmetic between them
     * needs the caller to parse realprice first; an empty or non-numeric string is stored as is.
     */
    private String realprice;
    private String billnumber;
    private PropertycateBean propertycateBean;

    public PropertyAllOtherBean(int id, String starttime, String endtime, double startnumber, double endnumber, double money, int status, String realprice, String billnumber, PropertycateBean propertycateBean) {
        this.id = id;
        this.starttime = starttime;
        this.endtime = endtime;
        this.startnumber = startnumber;
        this.endnumber = endnumber;
        this.money = money;
        this.status = status;
        this.realprice = realprice;
        this.billnumber = billnumber;
        this.propertycateBean = propertycateBean;
    }

    public int getId() {
        return id;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public double getStartnumber() {
        return startnumber;
    }

    public double getEndnumber() {
        return endnumber;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getRealprice() {
        return realprice;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public PropertycateBean getPropertycateBean() {
        return propertycateBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setStartnumber(double startnumber) {
        this.startnumber = startnumber;
    }

    public void setEndnumber(double endnumber) {
        this.endnumber = endnumber;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRealprice(String realprice) {
        this.realprice = realprice;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public void setPropertycateBean(PropertycateBean propertycateBean) {
        this.propertycateBean = propertycateBean;
    }

    public static class PropertycateBean{
        private int id;
        private String name;
        /**
         * isTime and isNumber are ints rather than booleans, and no code here maps their values to
         * meanings or ties them to timeUnit and numberUnit.
         */
        private int isTime;
        private String timeUnit;
        private int isNumber;
        private String numberUnit;
        /**
         * This price is separate from the outer money field, and setting it does not recompute
         * money. Because outer beans keep this object by reference, though, every bean holding
         * this instance reads the new price.
         */
        private double price;

        public PropertycateBean(int id, String name, int isTime, String timeUnit, int isNumber, String numberUnit, double price) {
            this.id = id;
            this.name = name;
            this.isTime = isTime;
            this.timeUnit = timeUnit;
            this.isNumber = isNumber;
            this.numberUnit = numberUnit;
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsTime() {
            return isTime;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public int getIsNumber() {
            return isNumber;
        }

        public String getNumberUnit() {
            return numberUnit;
        }

        public double getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsTime(int isTime) {
            this.isTime = isTime;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public void setIsNumber(int isNumber) {
            this.isNumber = isNumber;
        }

        public void setNumberUnit(String numberUnit) {
            this.numberUnit = numberUnit;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
