/*
 * Read-only record of a person offered when stocking a spec, with id, name and mobile set once in
 * the constructor.
 */
package com.alridex.yunxun.bean.user;

/**
 * 规格入库-人员实体
 */
public class UserSpecPersonBean {

    private int id;
    private String name;
    /**
     * Mobile kept as text, so leading zeros or a plus sign survive.
     */
    private String mobile;

    public UserSpecPersonBean(int id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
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
}
