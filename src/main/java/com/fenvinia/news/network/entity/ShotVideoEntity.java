/*
 * Holds one page of short videos: paging numbers plus a list of ShotVideoModel entries, each of
 * which points to a ShotUser for its author's display data. ShotUser is a sibling static class, so
 * outside this file it is named ShotVideoEntity.ShotUser.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of short videos.
 */
public class ShotVideoEntity {
    private int current_page;
    private int last_page;
    /**
     * Null when never set, which is not the same as an empty page.
     */
    private List<ShotVideoModel> data;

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

    public List<ShotVideoModel> getData() {
        return data;
    }

    public void setData(List<ShotVideoModel> data) {
        this.data = data;
    }

    public static class ShotVideoModel {
        /**
         * member_id sits next to user, so the author id appears both here and in ShotUser.id, with
         * nothing in this class keeping them equal.
         */
        private String member_id;
        private String video_name;
        private String video_url;
        private String picture_url;
        /**
         * An int with no unit fixed in this class; it reads 0 when the reply omits it.
         */
        private int video_time;
        /**
         * Stored per video, so changing it on one entry does not update other entries from the
         * same author.
         */
        private int isattention;
        private ShotUser user;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }

        public int getVideo_time() {
            return video_time;
        }

        public void setVideo_time(int video_time) {
            this.video_time = video_time;
        }

        public int getIsattention() {
            return isattention;
        }

        public void setIsattention(int isattention) {
            this.isattention = isattention;
        }

        public ShotUser getUser() {
            return user;
        }

        public void setUser(ShotUser user) {
            this.user = user;
        }
    }

    public static class ShotUser {
        private String id;
        private String nickName;
        private String head;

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
    }
}
