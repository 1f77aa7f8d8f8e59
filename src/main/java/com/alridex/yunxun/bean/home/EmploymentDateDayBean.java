/*
 * Holds one day of an employment calendar: date and day strings, int isCheck and isRest flags, a
 * boolean isChecked, and a list of duration entries for that day.
 */
package com.alridex.yunxun.bean.home;

import java.util.List;

/**
 * 首页-用工日历-Day列表Bean
 */
public class EmploymentDateDayBean {

    private String date;
    private String day;
    private int isCheck;
    private int isRest;
    /**
     * Separate from the int isCheck field: isChecked() and setChecked read and write only this
     * boolean, while getIsCheck and setIsCheck handle the int.
     */
    private boolean isChecked;
    /**
     * Stored and returned by reference, so adding durations through the getter changes this day.
     */
    private List<EmploymentDateDurationBean> durationList;

    public EmploymentDateDayBean(String date, String day, int isCheck, int isRest, boolean isChecked, List<EmploymentDateDurationBean> durationList) {
        this.date = date;
        this.day = day;
        this.isCheck = isCheck;
        this.isRest = isRest;
        this.isChecked = isChecked;
        this.durationList = durationList;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsRest() {
        return isRest;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public List<EmploymentDateDurationBean> getDurationList() {
        return durationList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsRest(int isRest) {
        this.isRest = isRest;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDurationList(List<EmploymentDateDurationBean> durationList) {
        this.durationList = durationList;
    }
}
