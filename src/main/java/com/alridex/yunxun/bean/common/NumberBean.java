package com.alridex.yunxun.bean.common;

/**
 * 公共-车牌号码Bean
 */
public class NumberBean {

    private String name;

    /**
     * Holds one plate number key's text; NumberAdapter shows it on the key.
     */
    public NumberBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
