/*
 * Pairs one user's profile with whether the viewer follows that user. The profile is a UserBean
 * with id, nickname, avatar path and introduction. FansListData holds a page of these rows.
 */
package com.fenvinia.news.network.entity;

/**
 * One fan or followed user. isattention 1 means the viewer follows them back.
 */
public class FansData {
    private UserBean user;
    /**
     * A primitive int, so a reply without it leaves 0. Nothing here limits the value to 0 or 1.
     */
    private int isattention;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    /**
     * A type distinct from FollowData.UserBean, which has fewer fields; the two are not
     * interchangeable.
     */
    public static class UserBean {
        private String id;
        private String nickName;
        private String head;
        private String introduction;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
