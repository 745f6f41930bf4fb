/*
 * Holds one page of subscribed columns as two page numbers and a list of SubscribeItem, each with
 * plain getters and setters and no checks or logic of its own.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of subscribed columns.
 */
public class SubscribeData {
    /**
     * Stays 0 when never set; the class never compares it with last_page, so deciding whether more
     * pages remain is left to the caller.
     */
    private int current_page;
    private int last_page;
    /**
     * Null until setData is called, not an empty list; getData hands back this same list object,
     * so changes made through it show here.
     */
    private List<SubscribeItem> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<SubscribeItem> getData() {
        return data;
    }

    public void setData(List<SubscribeItem> data) {
        this.data = data;
    }

    /**
     * Each string field stays null until its setter runs; id is kept as a String.
     */
    public static class SubscribeItem {
        private String id;
        private String title;
        private String description;
        private String share_url;
        private String banner;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
