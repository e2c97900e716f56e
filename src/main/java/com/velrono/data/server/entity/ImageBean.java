package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Picture (url and size) chosen for a goods group, JSON key "customPic" like ArticleImage.
 */
public class ImageBean implements Serializable {
    /**
     * Serializable rather than Parcelable; width and height are in pixels like ArticleImage and
     * read 0 when absent.
     */
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
