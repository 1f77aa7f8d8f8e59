/*
 * Pairs an inspect string with an int status for an address, with a getter and setter for each and
 * no validation of the status value.
 */
package com.alridex.yunxun.bean.home;

/**
 * 首页-地址inspect列表Bean
 */
public class AddressInspectBean {

    private String inspect;
    private int status;

    public AddressInspectBean(String inspect, int status) {
        this.inspect = inspect;
        this.status = status;
    }

    public String getInspect() {
        return inspect;
    }

    public int getStatus() {
        return status;
    }

    public void setInspect(String inspect) {
        this.inspect = inspect;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
