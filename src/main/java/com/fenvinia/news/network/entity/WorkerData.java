/*
 * Carries one person's profile fields and counters, each read and written through a getter and
 * setter that store and return the value unchanged. Identifiers and the two score values are
 * Strings, while the fan, follow, message, receipt and volume counts are ints. Any arithmetic on
 * the scores therefore needs the caller to parse them first.
 */
package com.fenvinia.news.network.entity;

public class WorkerData {
    /**
     * id and reporterID are separate fields with no code linking them, so setting one leaves the
     * other unchanged.
     */
    private String id;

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

    public int getReporterFansNum() {
        return reporterFansNum;
    }

    public void setReporterFansNum(int reporterFansNum) {
        this.reporterFansNum = reporterFansNum;
    }

    public String getReporterInfo() {
        return reporterInfo;
    }

    public void setReporterInfo(String reporterInfo) {
        this.reporterInfo = reporterInfo;
    }

    public String getReporterPic() {
        return reporterPic;
    }

    public void setReporterPic(String reporterPic) {
        this.reporterPic = reporterPic;
    }

    public String getReporterID() {
        return reporterID;
    }

    public void setReporterID(String reporterID) {
        this.reporterID = reporterID;
    }

    public String getReporterCardID() {
        return reporterCardID;
    }

    public void setReporterCardID(String reporterCardID) {
        this.reporterCardID = reporterCardID;
    }

    /**
     * The boolean field is_focus combined with the is-prefix getter convention produces the name
     * isIs_focus. Renaming the field means changing both accessors by hand.
     */
    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReporterType() {
        return reporterType;
    }

    public void setReporterType(String reporterType) {
        this.reporterType = reporterType;
    }

    /**
     * scoreNow and scoreAll are text, so comparing them directly as Strings orders "100" before
     * "99". Parse them to numbers before comparing or adding.
     */
    public String getScoreNow() {
        return scoreNow;
    }

    public void setScoreNow(String scoreNow) {
        this.scoreNow = scoreNow;
    }

    public String getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(String scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getFollownumber() {
        return follownumber;
    }

    public void setFollownumber(int follownumber) {
        this.follownumber = follownumber;
    }

    public String getAuthor_source() {
        return author_source;
    }

    public void setAuthor_source(String author_source) {
        this.author_source = author_source;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public int getScore_receipt() {
        return score_receipt;
    }

    public void setScore_receipt(int score_receipt) {
        this.score_receipt = score_receipt;
    }

    public int getSending_volume() {
        return sending_volume;
    }

    public void setSending_volume(int sending_volume) {
        this.sending_volume = sending_volume;
    }

    /**
     * Fields are declared after their accessors, which Java allows. Until set, ints are 0,
     * is_focus is false and Strings are null.
     */
    private String nickName;
    private int reporterFansNum;
    private String reporterInfo;
    private String reporterPic;
    private String reporterID;
    private String reporterCardID;
    private boolean is_focus;
    private String name;
    private String reporterType;
    private String scoreNow;
    private String scoreAll;
    private String head;
    private int follownumber;
    private String author_source;
    private int message_num;
    private int score_receipt;
    private int sending_volume;
}
