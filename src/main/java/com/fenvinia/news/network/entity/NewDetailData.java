/*
 * Describes the article detail reply and, with the same class, the related-articles reply, so any
 * one instance fills only some of its top-level fields. ActiclDetailData is the shared article
 * shape: it is used for the main article, its children and the related list, and it embeds an
 * AuthorData and AttachData entries. AuthorData also appears as a separate top-level list. Every
 * class is a mutable holder without validation: unset objects and lists stay null, unset ints read
 * 0 and the boolean reads false, and list getters return the stored list itself. Callers must
 * null-check whichever parts match the reply they asked for.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Article detail, also used for the related-articles reply (articles, column, authors).
 */
public class NewDetailData {
    /**
     * The single article of a detail reply; it stays unset when a reply carries only the
     * related-list fields.
     */
    private ActiclDetailData article;
    /**
     * Child articles share the full ActiclDetailData shape, so each child can carry its own author
     * and attachments. The list is null, not empty, when unset.
     */
    private List<ActiclDetailData> article_children;
    /**
     * Related list with the same element type as article, so one piece of reading code can handle
     * either.
     */
    private List<ActiclDetailData> articles;
    private ColumnInfo column;
    /**
     * Kept separate from each article's own author field, though both use AuthorData.
     */
    private List<AuthorData> authors;

    public ActiclDetailData getArticle() {
        return article;
    }

    public void setArticle(ActiclDetailData article) {
        this.article = article;
    }

    public List<ActiclDetailData> getArticle_children() {
        return article_children;
    }

    public void setArticle_children(List<ActiclDetailData> article_children) {
        this.article_children = article_children;
    }

    public List<ActiclDetailData> getArticles() {
        return articles;
    }

    public void setArticles(List<ActiclDetailData> articles) {
        this.articles = articles;
    }

    public ColumnInfo getColumn() {
        return column;
    }

    public void setColumn(ColumnInfo column) {
        this.column = column;
    }

    public List<AuthorData> getAuthors() {
        return authors;
    }

    public void setAuthors(List<AuthorData> authors) {
        this.authors = authors;
    }

    /**
     * A flat mix of text, media and live fields. No field is tied to another: nothing here checks
     * that video_url goes with a particular type or that the live fields go with a live.
     */
    public static class ActiclDetailData {
        private String id;
        private String title;
        private String content;
        private String source;
        /**
         * Primitive int, so a missing value reads 0; this class gives no meaning to the codes.
         */
        private int type;
        /**
         * The timestamp is kept as the raw string; no parsing or time-zone handling happens here.
         */
        private String created_at;
        private String shareUrl;
        /**
         * Accessors for the a-prefixed fields keep the lowercase a after get or set (getaUrl,
         * setaLinkID), so search for that spelling when tracing where they are used.
         */
        private String aUrl;
        private String aLinkID;
        private String aColumnID;
        private String aEditor;
        private String column_name;
        /**
         * "1" marks the copyright notice as shown.
         */
        private String acopyrightnotice;
        /**
         * A string code, unlike type, which is an int. Compare it with equals; a missing value is
         * null rather than 0.
         */
        private String vresourcetype;
        private String originalauthor;
        private String tag;
        private String cssfileurl;
        /**
         * The video fields are independent strings. video_time is text too, so a duration needs
         * parsing before any arithmetic.
         */
        private String video_url;
        private String video_time;
        private String liveHeadUrl;
        /**
         * Primitive int, so a missing status reads 0 and cannot be told apart from a 0 that was
         * actually sent.
         */
        private int livestatus;
        private String livedefaultdisplay;
        /**
         * An int flag, whereas AuthorData uses a boolean and ColumnInfo an int for their own
         * subscription state, so each needs its own kind of check.
         */
        private int is_subscribed;
        /**
         * Five separate picture slots, not a list; reading them in order means calling each getter
         * and skipping nulls.
         */
        private String pic0;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        /**
         * Null when unset, so guard it before reading any author field.
         */
        private AuthorData author;
        /**
         * A list of attachments kept alongside the single attachment_pic below; both use
         * AttachData and are read independently.
         */
        private List<AttachData> attachment;
        private AttachData attachment_pic;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public String getaLinkID() {
            return aLinkID;
        }

        public void setaLinkID(String aLinkID) {
            this.aLinkID = aLinkID;
        }

        public String getaColumnID() {
            return aColumnID;
        }

        public void setaColumnID(String aColumnID) {
            this.aColumnID = aColumnID;
        }

        public String getaEditor() {
            return aEditor;
        }

        public void setaEditor(String aEditor) {
            this.aEditor = aEditor;
        }

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public String getAcopyrightnotice() {
            return acopyrightnotice;
        }

        public void setAcopyrightnotice(String acopyrightnotice) {
            this.acopyrightnotice = acopyrightnotice;
        }

        public String getVresourcetype() {
            return vresourcetype;
        }

        public void setVresourcetype(String vresourcetype) {
            this.vresourcetype = vresourcetype;
        }

        public String getOriginalauthor() {
            return originalauthor;
        }

        public void setOriginalauthor(String originalauthor) {
            this.originalauthor = originalauthor;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCssfileurl() {
            return cssfileurl;
        }

        public void setCssfileurl(String cssfileurl) {
            this.cssfileurl = cssfileurl;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getLiveHeadUrl() {
            return liveHeadUrl;
        }

        public void setLiveHeadUrl(String liveHeadUrl) {
            this.liveHeadUrl = liveHeadUrl;
        }

        public int getLivestatus() {
            return livestatus;
        }

        public void setLivestatus(int livestatus) {
            this.livestatus = livestatus;
        }

        public String getLivedefaultdisplay() {
            return livedefaultdisplay;
        }

        public void setLivedefaultdisplay(String livedefaultdisplay) {
            this.livedefaultdisplay = livedefaultdisplay;
        }

        public int getIs_subscribed() {
            return is_subscribed;
        }

        public void setIs_subscribed(int is_subscribed) {
            this.is_subscribed = is_subscribed;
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

        public AuthorData getAuthor() {
            return author;
        }

        public void setAuthor(AuthorData author) {
            this.author = author;
        }

        public List<AttachData> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<AttachData> attachment) {
            this.attachment = attachment;
        }

        public AttachData getAttachment_pic() {
            return attachment_pic;
        }

        public void setAttachment_pic(AttachData attachment_pic) {
            this.attachment_pic = attachment_pic;
        }
    }

    /**
     * Attachment of an article: a live source, a video or a captioned picture.
     */
    public static class AttachData {
        /**
         * The attachment kind is a string; this class does not limit it to the three kinds named
         * above.
         */
        private String attType;
        /**
         * Two path strings are kept side by side; nothing here derives one from the other.
         */
        private String attPath;
        private String attPathUrl;
        /**
         * Two separate text fields, each null when unset; this class does not merge them.
         */
        private String attContent;
        private String content;
        /**
         * Held as text, not as a boolean, so a loop check has to compare strings.
         */
        private String video_loop;

        public String getAttType() {
            return attType;
        }

        public void setAttType(String attType) {
            this.attType = attType;
        }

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

        public String getAttContent() {
            return attContent;
        }

        public void setAttContent(String attContent) {
            this.attContent = attContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo_loop() {
            return video_loop;
        }

        public void setVideo_loop(String video_loop) {
            this.video_loop = video_loop;
        }
    }

    /**
     * Author card. id and reporterID are separate strings, and a reporterID field also exists on
     * LoginData.UserInfo.
     */
    public static class AuthorData {
        private String id;
        private String reporterID;
        private String author_name;
        private String author_avatar;
        private String reporterInfo;
        /**
         * A boolean, unlike the int flags elsewhere in this file, so a missing value reads false.
         */
        private boolean author_subscibed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReporterID() {
            return reporterID;
        }

        public void setReporterID(String reporterID) {
            this.reporterID = reporterID;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public String getReporterInfo() {
            return reporterInfo;
        }

        public void setReporterInfo(String reporterInfo) {
            this.reporterInfo = reporterInfo;
        }

        public boolean isAuthor_subscibed() {
            return author_subscibed;
        }

        public void setAuthor_subscibed(boolean author_subscibed) {
            this.author_subscibed = author_subscibed;
        }
    }

    /**
     * Column the article belongs to; subscribed is 1 when the user follows it.
     */
    public static class ColumnInfo {
        private String id;
        private String title;
        private String description;
        /**
         * The image reference is stored as sent and is null when unset.
         */
        private String banner;
        /**
         * Primitive int: a missing value reads 0, so a check for 1 treats absence as not
         * following.
         */
        private int subscribed;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(int subscribed) {
            this.subscribed = subscribed;
        }
    }
}
