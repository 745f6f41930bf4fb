/*
 * Holds one page of history messages: the current page number, the url of the next page and the
 * message rows. Each HistoryMessageItem carries an object id, a summary and a creation time, plus
 * an ArticleBean and an ActivityBean for what it points at. Either of those may be null, so
 * readers must check each one before use.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of messages. A non-empty next_page_url means another page follows.
 */
public class HistoryMessageData {
    /**
     * This reply has no last_page, unlike the other paged replies; only next_page_url tells
     * whether more pages follow.
     */
    private int current_page;
    /**
     * A check for the end must treat both null and "" as the last page. For example, page 3
     * arriving with next_page_url null means nothing more is loaded.
     */
    private String next_page_url;
    private List<HistoryMessageItem> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public List<HistoryMessageItem> getData() {
        return data;
    }

    public void setData(List<HistoryMessageItem> data) {
        this.data = data;
    }

    /**
     * A message about an article, an activity, or neither.
     */
    public static class HistoryMessageItem {
        /**
         * Kept as text, separate from article.id and activity.id; nothing here keeps them equal.
         */
        private String objectId;
        private String summary;
        /**
         * A string; nothing here parses it into a date.
         */
        private String created_at;
        private ArticleBean article;
        private ActivityBean activity;

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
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

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }
    }

    /**
     * type is the numeric article type id.
     */
    public static class ArticleBean {
        private String id;
        /**
         * A primitive int, so a reply without a type reads 0.
         */
        private int type;
        /**
         * The article's own creation time, separate from the message's created_at.
         */
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }

    /**
     * Carries only the activity's id and title.
     */
    public static class ActivityBean {
        private String id;
        private String title;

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
    }
}
