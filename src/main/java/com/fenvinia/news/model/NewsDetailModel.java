package com.fenvinia.news.model;

import com.fenvinia.news.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one article as the detail screens show it. Passed between screens as a
 * Serializable extra, so every field must stay serializable.
 *
 * The same class also carries the entries of a related-content list: a related article, a card
 * for the article's column (groups), or the list of its authors (works). Such an entry has only
 * the fields of its kind set.
 */
public class NewsDetailModel implements Serializable {
    private String id;
    private String title;
    /**
     * Article body as HTML.
     */
    private String content;
    private String source;
    private String editor;
    private String originalAuthor;
    private Constant.Type type;
    private String shareUrl;
    /**
     * The article's own page url, for articles shown as a web page.
     */
    private String aUrl;
    /**
     * Url of the article's main picture; "" when it has none.
     */
    private String imageUrl;
    private List<NewsImageModel> imageModels;
    /**
     * Url of a stylesheet for the body.
     */
    private String cssUrl;
    /**
     * True when the article shows a copyright notice.
     */
    private boolean copyRightNotice;
    private String tag;
    private String aColumnID;
    private String aColumnName;
    private String createdTime;
    private String videoUrl;
    /**
     * Video length as text.
     */
    private String videoTime;
    /**
     * Stream url of a live article; the selected live source replaces it.
     */
    private String liveUrl;
    private String liveHeadUrl;
    /**
     * Live state code; 1 means the live is running.
     */
    private int liveStatus;
    /**
     * Attachment type code of the live stream, for example "8".
     */
    private String linktype;
    /**
     * "1" when the video plays in a loop.
     */
    private String video_loop;
    /**
     * "1" when the live starts on its default view.
     */
    private String defaultDisplay;
    /**
     * 1 when the user has booked the live, 0 when not.
     */
    private int isSubscribed;
    /**
     * All live sources of the article, in order; null when it has none.
     */
    private List<LiveSourceModel> asLiveSource;
    private AuthorModel author;
    /**
     * Card of the column the article belongs to, in a related-content entry.
     */
    private AuthorModel groups;
    /**
     * The article's authors, in a related-content entry.
     */
    private List<AuthorModel> works;
    /**
     * Sub-articles; null when there are none.
     */
    private List<NewsDetailModel> children;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public Constant.Type getType() {
        return type;
    }

    public void setType(Constant.Type type) {
        this.type = type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getaUrl() {
        return aUrl;
    }

    public void setaUrl(String aUrl) {
        this.aUrl = aUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<NewsImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(List<NewsImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public void setCssUrl(String cssUrl) {
        this.cssUrl = cssUrl;
    }

    public boolean isCopyRightNotice() {
        return copyRightNotice;
    }

    public void setCopyRightNotice(boolean copyRightNotice) {
        this.copyRightNotice = copyRightNotice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setaColumnID(String aColumnID) {
        this.aColumnID = aColumnID;
    }

    public void setaColumnName(String aColumnName) {
        this.aColumnName = aColumnName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveHeadUrl() {
        return liveHeadUrl;
    }

    public void setLiveHeadUrl(String liveHeadUrl) {
        this.liveHeadUrl = liveHeadUrl;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public String getVideo_loop() {
        return video_loop;
    }

    public void setVideo_loop(String video_loop) {
        this.video_loop = video_loop;
    }

    public String getDefaultDisplay() {
        return defaultDisplay;
    }

    public void setDefaultDisplay(String defaultDisplay) {
        this.defaultDisplay = defaultDisplay;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public List<LiveSourceModel> getAsLiveSource() {
        return asLiveSource;
    }

    public void setAsLiveSource(List<LiveSourceModel> asLiveSource) {
        this.asLiveSource = asLiveSource;
    }

    public void setAuthor(AuthorModel author) {
        this.author = author;
    }

    public AuthorModel getGroups() {
        return groups;
    }

    public void setGroups(AuthorModel groups) {
        this.groups = groups;
    }

    public List<AuthorModel> getWorks() {
        return works;
    }

    public void setWorks(List<AuthorModel> works) {
        this.works = works;
    }

    public void setChildren(List<NewsDetailModel> children) {
        this.children = children;
    }
}
