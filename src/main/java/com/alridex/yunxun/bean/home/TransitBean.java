/*
 * Holds one record with an id, a gangtingName string, an int type, a house number, a car plate, a
 * name, a mobile string and a nested HousingBean with its own id and name. The outer and nested
 * classes only store and return values, and the type int is not interpreted here.
 */
package com.alridex.yunxun.bean.home;

public class TransitBean {
    private int id;
    private String gangtingName;
    private int type;
    private String houseNumber;
    private String carplate;
    private String name;
    private String mobile;
    /**
     * Stored by reference, so when a HousingBean shared by several TransitBean instances is
     * changed through its setters, all of them see the change.
     */
    private HousingBean housingBean;

    public TransitBean(int id, String gangtingName, int type, String houseNumber, String carplate, String name, String mobile, HousingBean housingBean) {
        this.id = id;
        this.gangtingName = gangtingName;
        this.type = type;
        this.houseNumber = houseNumber;
        this.carplate = carplate;
        this.name = name;
        this.mobile = mobile;
        this.housingBean = housingBean;
    }

    public int getId() {
        return id;
    }

    public String getGangtingName() {
        return gangtingName;
    }

    public int getType() {
        return type;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getCarplate() {
        return carplate;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public HousingBean getHousingBean() {
        return housingBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGangtingName(String gangtingName) {
        this.gangtingName = gangtingName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setCarplate(String carplate) {
        this.carplate = carplate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHousingBean(HousingBean housingBean) {
        this.housingBean = housingBean;
    }

    /**
     * Static nested class, so it can be created without a TransitBean. It carries only an id and a
     * name and keeps no link back to any record that holds it.
     */
    public static class HousingBean{
        private int id;
        private String name;

        public HousingBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
