/*
 * Groups a year id and name with a list of month strings and a list of lists of day strings. Both
 * lists are stored and returned by reference, and nothing checks that either is non-null or that
 * dayList has one inner list per month.
 */
package com.alridex.yunxun.bean.home;

import java.util.ArrayList;

public class YearMonthBean {
    private int yearId;
    private String yearName;
    private ArrayList<String> monthList;
    /**
     * dayList.get(i) lines up with monthList.get(i) only if the caller built the two lists in
     * step.
     */
    private ArrayList<ArrayList<String>> dayList;

    public YearMonthBean(int yearId, String yearName, ArrayList<String> monthList, ArrayList<ArrayList<String>> dayList) {
        this.yearId = yearId;
        this.yearName = yearName;
        this.monthList = monthList;
        this.dayList = dayList;
    }

    public int getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public ArrayList<String> getMonthList() {
        return monthList;
    }

    public ArrayList<ArrayList<String>> getDayList() {
        return dayList;
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public void setMonthList(ArrayList<String> monthList) {
        this.monthList = monthList;
    }

    public void setDayList(ArrayList<ArrayList<String>> dayList) {
        this.dayList = dayList;
    }
}
