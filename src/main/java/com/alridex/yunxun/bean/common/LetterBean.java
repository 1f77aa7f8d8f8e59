package com.alridex.yunxun.bean.common;

/**
 * 公共-车牌字母Bean
 */
public class LetterBean {

    private String name;

    /**
     * Holds one plate letter; LetterAdapter shows it as a key's text.
     */
    public LetterBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
