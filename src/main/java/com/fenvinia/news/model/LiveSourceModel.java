package com.fenvinia.news.model;

import java.io.Serializable;

/**
 * One selectable live stream source of a live article: its caption and stream url. select marks
 * the source currently shown; it starts false.
 */
public class LiveSourceModel implements Serializable {
    private String title;
    private String url;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
