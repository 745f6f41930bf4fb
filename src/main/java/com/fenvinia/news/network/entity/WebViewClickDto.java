package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Click event posted by the article page's script, parsed from JSON.
 */
public class WebViewClickDto {
    /**
     * Starts as "" so a dto built without JSON can still be compared.
     */
    private String type = "";
    private String url;
    private int index;
    private List<String> file;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }
}
