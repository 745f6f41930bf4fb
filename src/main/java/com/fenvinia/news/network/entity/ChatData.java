/*
 * Holds one chat page of a live room: the viewer count as text, plus a list of messages. Each
 * message is a DiscussesBean with a sender name, an avatar, the text and a date.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of a live room's chat, with the current viewer count.
 */
public class ChatData {
    /**
     * A string, so it can be shown without conversion, but any arithmetic on it needs parsing
     * first.
     */
    private String online_users;
    /**
     * Stored and returned by reference; null if the reply carried no list.
     */
    private List<DiscussesBean> discusses;

    public String getOnline_users() {
        return online_users;
    }

    public void setOnline_users(String online_users) {
        this.online_users = online_users;
    }

    public List<DiscussesBean> getDiscusses() {
        return discusses;
    }

    public void setDiscusses(List<DiscussesBean> discusses) {
        this.discusses = discusses;
    }

    /**
     * commentDate is sent back as discuss_time to load the next page.
     */
    public static class DiscussesBean {
        private String user_name;
        private String user_avatar;
        private String content;
        /**
         * Kept as text exactly as received, so it can be sent back without reformatting.
         */
        private String commentDate;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }
    }
}
