/*
 * Holds one special topic as plain string fields with getters and setters, and holds its columns
 * as a list of SpecialColumn id-and-title pairs. No method checks or derives anything: each getter
 * returns what its setter last stored, or null if nothing was set.
 */
package com.fenvinia.news.entity;

import java.util.List;

/**
 * Special-topic article with its columns.
 */
public class SpecialEntity {
    private String id;
    private String title;
    private String sysDisTopic;
    private String shareUrl;
    /**
     * The five pictures are separate fields with no count, so a caller that wants all of them
     * reads each getter in turn and handles any that are null.
     */
    private String pic0;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    /**
     * The list is stored as given, and getColumnAll returns that same reference, so changes made
     * through it show in this entity.
     */
    private List<SpecialColumn> columnAll;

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

    public String getSysDisTopic() {
        return sysDisTopic;
    }

    public void setSysDisTopic(String sysDisTopic) {
        this.sysDisTopic = sysDisTopic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPic0() {
        return pic0;
    }

    public void setPic0(String pic0) {
        this.pic0 = pic0;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public List<SpecialColumn> getColumnAll() {
        return columnAll;
    }

    public void setColumnAll(List<SpecialColumn> columnAll) {
        this.columnAll = columnAll;
    }

    /**
     * Static, so a column can be built on its own without a SpecialEntity; it has only an id and a
     * title.
     */
    public static class SpecialColumn {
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
