/*
 * Holds one record of an id, an int type, a string order number, a double price, two int status
 * codes and an int createtime. Values are stored and returned as given, and the class gives no
 * meaning to the type, status or checkStatus values.
 */
package com.alridex.yunxun.bean.home;

public class PropertyRecordBean {
    private int id;
    private int type;
    private String orderno;
    private double price;
    private int status;
    private int checkStatus;
    /**
     * createtime is an int, so it holds whole numbers only from -2147483648 to 2147483647; a wider
     * value must be narrowed before it reaches the constructor or setter.
     */
    private int createtime;

    public PropertyRecordBean(int id, int type, String orderno, double price, int status, int checkStatus, int createtime) {
        this.id = id;
        this.type = type;
        this.orderno = orderno;
        this.price = price;
        this.status = status;
        this.checkStatus = checkStatus;
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getOrderno() {
        return orderno;
    }

    public double getPrice() {
        return price;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPrice(double price) {
        this.price = price;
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
}
