/*
 * Wraps a single image path string, set at construction and only read afterwards.
 */
package com.alridex.yunxun.bean.common;

/**
 * 公共-图片Bean
 */
public class ImageBean {

    private String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
