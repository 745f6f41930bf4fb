/*
 * Holds one activity's details as plain mutable fields, with one getter and one setter per field
 * and no checks or defaults. Every string stays null and clicknum stays 0 until a setter or the
 * parser fills them in.
 */
package com.fenvinia.news.network.entity;

/**
 * One activity in a list. Subclassed by CollectActivityDataEntity.CollectActivityEntity.
 */
public class ActivityEntity {
    private String id;
    private String title;
    private String imagePath;
    /**
     * share_url and status_name keep their underscore spelling in the accessor names too:
     * getShare_url and getStatus_name.
     */
    private String share_url;
    private String status_name;
    /**
     * A primitive int, so a reply without a click count reads 0, not null.
     */
    private int clicknum;
    /**
     * activityEnd and activityType are kept as raw strings; nothing here parses them or checks
     * their values.
     */
    private String activityEnd;
    private String activityType;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getClicknum() {
        return clicknum;
    }

    public void setClicknum(int clicknum) {
        this.clicknum = clicknum;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
