/*
 * Holds one page of system messages as two page numbers and a list of SysMessageItem, with plain
 * getters and setters and no logic.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of system messages.
 */
public class SysMessageData {
    /**
     * Defaults to 0 like last_page; paging decisions are left to whoever reads both.
     */
    private int current_page;
    private int last_page;
    /**
     * Null until setData is called; the getter returns the same list object that was set.
     */
    private List<SysMessageItem> data;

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

    public List<SysMessageItem> getData() {
        return data;
    }

    public void setData(List<SysMessageItem> data) {
        this.data = data;
    }

    public static class SysMessageItem {
        private String id;
        private String title;
        private String summary;
        /**
         * Kept as the raw String it was set with; no date parsing or formatting happens in this
         * class.
         */
        private String created_at;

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
