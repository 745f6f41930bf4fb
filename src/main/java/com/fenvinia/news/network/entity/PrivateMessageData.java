/*
 * Holds one page of a private-message list. The outer object carries paging numbers next to the
 * data list. Each PrivateMessageItem carries sender fields, a String createTime, an int count and
 * an optional MessageUser. MessageUser is a sibling static class, reached only through
 * PrivateMessageItem.getUser.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of private messages; next is 0 on the last page.
 */
public class PrivateMessageData {
    private int current_page;
    private int last_page;
    /**
     * Stays null when never set, which is not the same as an empty page, so iterate it only after
     * a null check.
     */
    private List<PrivateMessageItem> data;
    private int next;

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

    public List<PrivateMessageItem> getData() {
        return data;
    }

    public void setData(List<PrivateMessageItem> data) {
        this.data = data;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public static class PrivateMessageItem {
        private String id;
        /**
         * fromID and fromName describe the sender as plain Strings, separate from the MessageUser
         * in user, so the two can disagree; nothing in this class keeps them in step.
         */
        private String fromID;
        private String fromName;
        private String contentTitle;
        private String createTime;
        /**
         * An int that reads 0 when not set, so an absent value and a real zero look the same.
         */
        private int count;
        private String head;
        private MessageUser user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFromID() {
            return fromID;
        }

        public void setFromID(String fromID) {
            this.fromID = fromID;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public MessageUser getUser() {
            return user;
        }

        public void setUser(MessageUser user) {
            this.user = user;
        }
    }

    public static class MessageUser {
        /**
         * The leading underscore carries into the accessor names get_id and set_id, so code
         * looking for getId on this class will not find it.
         */
        private String _id;
        private String avatar;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
