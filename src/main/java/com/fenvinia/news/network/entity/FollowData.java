/*
 * Holds one page of follower rows with the same page counters as FansListData. Each FollowItem
 * pairs a memberid with a small UserBean holding a nickname and an avatar path.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of followers.
 */
public class FollowData {
    private int current_page;
    /**
     * Both counters are primitive ints, so a reply without them leaves 0. With current_page 0 and
     * last_page 0, a check such as current_page < last_page ends paging at once.
     */
    private int last_page;
    private List<FollowItem> data;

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

    public List<FollowItem> getData() {
        return data;
    }

    public void setData(List<FollowItem> data) {
        this.data = data;
    }

    public static class FollowItem {
        /**
         * The nested UserBean has no id field, so memberid is the only identifier a row carries.
         */
        private String memberid;
        private UserBean user;

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Its own type, distinct from FansData.UserBean, with just a nickname and an avatar path.
     */
    public static class UserBean {
        private String nickName;
        private String head;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
