/*
 * Describes one entry in a picture list: url and caption text, plus width and height as ints that
 * stay 0 until set, so a zero size can mean the size was never filled in.
 */
package com.fenvinia.news.network.entity;

/**
 * A picked picture with its caption. An empty url marks the add-button slot.
 */
public class PrettyUpLoadData {
    private String url;
    private String text;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
