/*
 * Models one page of comments together with its paging counters. Each DiscussEntity can hold
 * nested DiscussEntity replies in discuss_child, so the comments form a tree that can be walked
 * recursively. Each comment also links to a DiscussUser and to a NewsMainData.NewsBaseData article
 * row from the list model. All fields are plain mutable state: ints read 0 and objects and lists
 * read null when unset, and the setters and getters pass list references through without copying.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of comments.
 */
public class NewDiscussData {
    /**
     * The paging counters are stored as sent, and nothing here checks that current_page does not
     * exceed last_page. For example, with current_page 2 and last_page 5 there are three pages
     * after this one.
     */
    private int current_page;
    private int last_page;
    private List<DiscussEntity> data;
    /**
     * The overall comment count, separate from data.size(), which covers only this page.
     */
    private int total;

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

    public List<DiscussEntity> getData() {
        return data;
    }

    public void setData(List<DiscussEntity> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A comment. Replies come in discuss_child with the same shape.
     */
    public static class DiscussEntity {
        /**
         * An integer id, unlike the String ids of DiscussUser and of the article row.
         */
        private int id;
        private String content;
        /**
         * The name and avatar sit on the comment itself, while DiscussUser carries only an id and
         * an address.
         */
        private String user_name;
        private String user_avatar;
        /**
         * Two separate date strings; nothing here ties commentDate to created_at or parses either
         * one.
         */
        private String created_at;
        private String commentDate;
        /**
         * Int flags that read 0 when unset. countPraise is not adjusted when is_praise is changed
         * through its setter.
         */
        private int is_praise;
        private int countPraise;
        private int is_follow;
        private DiscussUser user;
        private NewsMainData.NewsBaseData article;
        /**
         * Null rather than empty when no replies are set, so recursion over replies must stop on
         * null as well as on an empty list.
         */
        private List<DiscussEntity> discuss_child;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public int getCountPraise() {
            return countPraise;
        }

        public void setCountPraise(int countPraise) {
            this.countPraise = countPraise;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public DiscussUser getUser() {
            return user;
        }

        public void setUser(DiscussUser user) {
            this.user = user;
        }

        public NewsMainData.NewsBaseData getArticle() {
            return article;
        }

        public void setArticle(NewsMainData.NewsBaseData article) {
            this.article = article;
        }

        public List<DiscussEntity> getDiscuss_child() {
            return discuss_child;
        }

        public void setDiscuss_child(List<DiscussEntity> discuss_child) {
            this.discuss_child = discuss_child;
        }
    }

    public static class DiscussUser {
        private String id;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
