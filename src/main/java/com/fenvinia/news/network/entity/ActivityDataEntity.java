/*
 * Carries one page of activity entries in three plain fields with getters and setters and no logic
 * of its own.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of activities. current_page is numeric text; a non-empty next_page_url means another
 * page follows.
 */
public class ActivityDataEntity {
    /**
     * Kept as text, so callers parse it and handle null or bad input.
     */
    private String current_page;
    private String next_page_url;
    /**
     * Null until set.
     */
    private List<ActivityEntity> data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public List<ActivityEntity> getData() {
        return data;
    }

    public void setData(List<ActivityEntity> data) {
        this.data = data;
    }
}
