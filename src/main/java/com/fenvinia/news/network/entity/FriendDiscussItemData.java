/*
 * Represents one list row in a dynamic's discussion: the fields of a comment or reply, plus an
 * item type exposed through MultiItemEntity so that one adapter can draw title rows and comment
 * rows differently. godReplies nests rows of the same class, so a comment can carry selected
 * replies with it. The type is fixed at construction and has no setter.
 */
package com.fenvinia.news.network.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A comment or reply on a dynamic. Rows built by Gson are comments, item type 2; the section
 * title row is created with type 1. publishTime is in epoch milliseconds.
 */
public class FriendDiscussItemData implements MultiItemEntity, Serializable {
    private String uuid;
    private String nickname;
    private String avatar;
    private String content;
    private long publishTime;
    private boolean liked;
    private int likeCount;
    private int replyCount;
    /**
     * Each nested reply is itself a FriendDiscussItemData. When built by the no-argument
     * constructor it also reads type 2, and its own godReplies may nest further.
     */
    private List<FriendDiscussItemData> godReplies;
    /**
     * Set only through a constructor, so a row's kind cannot change after it is created.
     */
    private int itemType;

    /**
     * Delegates with 2, so any object made without an explicit type is a comment row. That
     * includes objects Gson builds through this constructor, unless the reply itself carries an
     * itemType value.
     */
    public FriendDiscussItemData() {
        this(2);
    }

    /**
     * Used directly for the title row, as in new FriendDiscussItemData(1); every other field then
     * stays null, false or 0.
     */
    public FriendDiscussItemData(int itemType) {
        this.itemType = itemType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<FriendDiscussItemData> getGodReplies() {
        return godReplies;
    }

    public void setGodReplies(List<FriendDiscussItemData> godReplies) {
        this.godReplies = godReplies;
    }

    /**
     * Returns the stored type, which the adapter reads to pick the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
