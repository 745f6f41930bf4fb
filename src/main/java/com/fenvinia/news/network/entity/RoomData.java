/*
 * Holds a live-room reply as a list of LiveBean posts, each of which can be handed straight to a
 * multi-type adapter of the BaseRecyclerViewAdapterHelper library through MultiItemEntity. A post
 * carries its text, two time strings, author fields and two attachment lists that share the
 * AttachmentBean shape.
 */
package com.fenvinia.news.network.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Live-room reply.
 */
public class RoomData {
    /**
     * Stays null when the reply has no live list, which differs from an empty list for any code
     * that iterates it.
     */
    private List<LiveBean> live;

    public List<LiveBean> getLive() {
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    /**
     * One live-room post. Every post uses the single row layout, item type 0.
     */
    public static class LiveBean implements MultiItemEntity {
        private String aContent;
        private String createAt;
        private String createTimestamp;
        private String sysAuthors;
        /**
         * A String rather than a boolean, so whatever decides visibility from it has to compare
         * text.
         */
        private String sysAuthorsIsShow;
        private List<AttachmentBean> attachment;
        /**
         * Uses the same AttachmentBean type as attachment, so entries in the two lists can be told
         * apart only by which list holds them.
         */
        private List<AttachmentBean> attachment_video;

        public String getAContent() {
            return aContent;
        }

        public void setAContent(String aContent) {
            this.aContent = aContent;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }

        public String getSysAuthors() {
            return sysAuthors;
        }

        public void setSysAuthors(String sysAuthors) {
            this.sysAuthors = sysAuthors;
        }

        public String getSysAuthorsIsShow() {
            return sysAuthorsIsShow;
        }

        public void setSysAuthorsIsShow(String sysAuthorsIsShow) {
            this.sysAuthorsIsShow = sysAuthorsIsShow;
        }

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<AttachmentBean> attachment) {
            this.attachment = attachment;
        }

        public List<AttachmentBean> getAttachment_video() {
            return attachment_video;
        }

        public void setAttachment_video(List<AttachmentBean> attachment_video) {
            this.attachment_video = attachment_video;
        }

        /**
         * Returning a constant means a multi-type adapter must have a layout registered for type 0
         * before these posts are shown; a second layout would need this method to return different
         * values per post.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public static class AttachmentBean {
            private String attPath;
            private String attPathUrl;
            private String attUrl;

            public String getAttPath() {
                return attPath;
            }

            public void setAttPath(String attPath) {
                this.attPath = attPath;
            }

            public String getAttPathUrl() {
                return attPathUrl;
            }

            public void setAttPathUrl(String attPathUrl) {
                this.attPathUrl = attPathUrl;
            }

            public String getAttUrl() {
                return attUrl;
            }

            public void setAttUrl(String attUrl) {
                this.attUrl = attUrl;
            }
        }
    }
}
