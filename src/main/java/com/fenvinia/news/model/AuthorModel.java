package com.fenvinia.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * A person or group shown beside content: an article's author, a reporter, a commenter, or a
 * column card. The same class carries a comment, so context holds the comment text or an
 * introduction, and objectId the comment's id. Flags are ints where 1 means yes and 0 means no.
 * Travels inside NewsModel, so it must stay serializable, nested authors included.
 */
public class AuthorModel implements Serializable {
    private String id;
    private String name;
    private String context;
    private String imageUrl;
    /**
     * Time text as the server sends it, for example a created_at date.
     */
    private String time;
    private String address;
    private String objectId;
    /**
     * A role label for reporters ("记者") and users ("用户"), but the avatar url for an
     * article's author.
     */
    private String authorAvatar;
    private int is_praise;
    private int countPraise;
    private int is_follow;
    private int reporterFansNum;
    private int sending_volume;
    private int follownumber;
    private int likes;
    private int memberuId;
    private int subscribed;
    /**
     * Replies of a comment, or for a reporter a single entry carrying the reporter's user id. Null
     * when not set.
     */
    private List<AuthorModel> authorList;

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getReporterFansNum() {
        return reporterFansNum;
    }

    public void setReporterFansNum(int reporterFansNum) {
        this.reporterFansNum = reporterFansNum;
    }

    public int getSending_volume() {
        return sending_volume;
    }

    public void setSending_volume(int sending_volume) {
        this.sending_volume = sending_volume;
    }

    public int getFollownumber() {
        return follownumber;
    }

    public void setFollownumber(int follownumber) {
        this.follownumber = follownumber;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getMemberuId() {
        return memberuId;
    }

    public void setMemberuId(int memberuId) {
        this.memberuId = memberuId;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public List<AuthorModel> getAuthorList() {
        return authorList;
    }

    public void setAuthorList(List<AuthorModel> authorList) {
        this.authorList = authorList;
    }
}
