/*
 * Holds one page of a paged listing: a current-page marker, a next-page URL and the entries on
 * that page, each of which adds three review fields to ActivityEntity. Every field is plain
 * get/set state with no checks, so any of them may be null.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

public class CollectActivityDataEntity {
    private String current_page;
    private String next_page_url;
    private List<CollectActivityEntity> data;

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

    public List<CollectActivityEntity> getData() {
        return data;
    }

    public void setData(List<CollectActivityEntity> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is created against an enclosing
     * CollectActivityDataEntity. It extends ActivityEntity with three review values, all kept as
     * text.
     */
    public class CollectActivityEntity extends ActivityEntity {
        private String review_state;//审核状态
        private String review_status_name;//审核状态文本
        private String review_opinion;//审核意见

        public String getReview_state() {
            return review_state;
        }

        public void setReview_state(String review_state) {
            this.review_state = review_state;
        }

        public String getReview_status_name() {
            return review_status_name;
        }

        public void setReview_status_name(String review_status_name) {
            this.review_status_name = review_status_name;
        }

        public String getReview_opinion() {
            return review_opinion;
        }

        public void setReview_opinion(String review_opinion) {
            this.review_opinion = review_opinion;
        }
    }
}
