/*
 * Records one omitted property-fee item for a period, with its reason and amount, plus a status,
 * an actual price and a bill number. Unlike most beans here, it has setters for those last three,
 * so a caller can update them in place after construction without rebuilding the object.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-物业费-遗漏Bean
 */
public class PropertyAllOmissionBean {

    private int id;
    private String starttime;
    private String endtime;
    private String reason;
    private double money;
    private int status;
    /**
     * The actual price is a String while money is a double, so comparing the two needs the string
     * parsed first.
     */
    private String realprice;
    private String billnumber;

    public PropertyAllOmissionBean(int id, String starttime, String endtime, String reason, double money, int status, String realprice, String billnumber) {
        this.id = id;
        this.starttime = starttime;
        this.endtime = endtime;
        this.reason = reason;
        this.money = money;
        this.status = status;
        this.realprice = realprice;
        this.billnumber = billnumber;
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

    public String getReason() {
        return reason;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRealprice(String realprice) {
        this.realprice = realprice;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }
}
