/*
 * Holds the details of one picked media file so it can be shown in a list, marked as clicked, and
 * handed to another screen as one object. Strings carry names, paths and dates as text; only
 * duration and fileSize are numeric.
 */
package com.fenvinia.news.network.entity;

import java.io.Serializable;

/**
 * A picked audio or video file, passed between screens as a Serializable extra. duration is in
 * seconds for audio and milliseconds for video.
 */
public class ReportData implements Serializable {
    private String id;
    private String name;
    private String value;
    private String time;
    /**
     * For example a 90-second clip is stored as 90 if it is audio but as 90000 if it is video, so
     * code reading duration must know which kind it holds.
     */
    private int duration;
    private String thumbnail;
    private String audioDurationFlag;
    private String dateModified;
    /**
     * Selection state carried with the item; since it is serialized with the rest, a copy handed
     * to another screen keeps the mark it had when sent.
     */
    private boolean clicked;
    /**
     * A long, so values above the int limit of 2,147,483,647 still fit.
     */
    private long fileSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAudioDurationFlag() {
        return audioDurationFlag;
    }

    public void setAudioDurationFlag(String audioDurationFlag) {
        this.audioDurationFlag = audioDurationFlag;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
