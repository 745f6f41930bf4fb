/*
 * Holds one page of searched users: two page numbers and a list of UserEntity, each exposing its
 * fields through plain getters and setters with no validation.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of users found by the user search; attention is 1 when followed.
 */
public class UserDataEntity {
    /**
     * Both page numbers default to 0 and are not checked against each other.
     */
    private int current_page;
    private int last_page;
    /**
     * Null until setData runs; getData returns the stored list itself, so edits through it change
     * this page.
     */
    private List<UserEntity> data;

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

    public List<UserEntity> getData() {
        return data;
    }

    public void setData(List<UserEntity> data) {
        this.data = data;
    }

    public static class UserEntity {
        /**
         * id is a String while memberuid is an int; the class never relates the two.
         */
        private String id;
        private String nickname;
        private String introduction;
        private String head;
        /**
         * An int that stays 0 when unset, which is not the followed value 1; setAttention accepts
         * any int without checking.
         */
        private int attention;
        private int memberuid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getMemberuid() {
            return memberuid;
        }

        public void setMemberuid(int memberuid) {
            this.memberuid = memberuid;
        }
    }
}
