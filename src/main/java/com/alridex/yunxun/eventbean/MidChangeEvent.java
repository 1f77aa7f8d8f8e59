/*
 * Holds a newly chosen mid with its company and housing names; HomeFragment receives it over
 * RxBus, relabels its header and repeats its requests for that mid.
 */
package com.alridex.yunxun.eventbean;

public class MidChangeEvent {
    /**
     * HomeFragment copies this into its own mid field.
     */
    private int mid;
    private String companyName;
    private String housingName;

    public MidChangeEvent(int mid, String companyName, String housingName) {
        this.mid = mid;
        this.companyName = companyName;
        this.housingName = housingName;
    }

    public int getMid() {
        return mid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }
}
