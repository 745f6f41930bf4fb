package com.fenvinia.news.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvinia.news.network.entity.DynamicsData;

import java.io.Serializable;
import java.util.List;

/**
 * One friend-circle dynamic (post) and its media, or a list row built from other data. As a
 * MultiItemEntity, getItemType picks the row layout: 1 is a dynamic and 2 a strip of hot
 * activities. Callers open no detail page for item types of 1000 and above.
 *
 * Passed between screens as a Serializable extra and read from server JSON inside other
 * entities, so every field must stay serializable and field names are the JSON keys. A model read
 * from JSON without an itemType key has item type 0.
 */
public class FriendModel implements MultiItemEntity, Serializable {
    private int itemType;
    /**
     * The dynamic's id on the circle server.
     */
    private String uuid;
    private String authorId;
    private String nickname;
    private String username;
    /**
     * Publication time in epoch milliseconds.
     */
    private long publishTime;
    private String content;
    /**
     * content with HTML special characters escaped and each topic name turned into a link
     * whose href is the topic's uuid. Null when content is null.
     */
    private String contentHtml;
    /**
     * The server's kind code for the dynamic.
     */
    private int type;
    private String expandData;
    /**
     * Whether the current user has liked the dynamic.
     */
    private boolean liked;
    private int likeCount;
    private int commentCount;
    private List<ImageModel> images;
    private List<AudioModel> audios;
    private List<VideoModel> videos;
    private List<SubjectModel> subjectList;
    /**
     * The author as the circle server describes them; null when not sent.
     */
    private DynamicsData.DynamicsItem.UserModel user;
    /**
     * 0 when the current user does not follow the author, 1 when they do.
     */
    private int attention;
    /**
     * The activity the dynamic was posted to; null when none.
     */
    private ActivityModel activity;
    /**
     * The text part of a dynamic being published; sent to the server as JSON.
     */
    private TextModel texts;

    public FriendModel(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExpandData(String expandData) {
        this.expandData = expandData;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public List<AudioModel> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioModel> audios) {
        this.audios = audios;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public List<SubjectModel> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectModel> subjectList) {
        this.subjectList = subjectList;
    }

    public DynamicsData.DynamicsItem.UserModel getUser() {
        return user;
    }

    public void setUser(DynamicsData.DynamicsItem.UserModel user) {
        this.user = user;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public ActivityModel getActivity() {
        return activity;
    }

    public void setActivity(ActivityModel activity) {
        this.activity = activity;
    }

    public TextModel getTexts() {
        return texts;
    }

    public void setTexts(TextModel texts) {
        this.texts = texts;
    }

    /**
     * An activity a dynamic belongs to.
     */
    public static class ActivityModel implements Serializable {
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

    /**
     * One audio clip of a dynamic. Also sent to the server as JSON when publishing.
     */
    public static class AudioModel implements Serializable {
        /**
         * Remote url, or a local file path while publishing.
         */
        private String url;
        private String title;
        /**
         * Length in seconds.
         */
        private int duration;
        /**
         * Name of the uploaded file part, set just before publishing.
         */
        private String filename;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }

    /**
     * One picture of a dynamic. Also sent to the server as JSON when publishing.
     */
    public static class ImageModel implements Serializable {
        private String uuid;
        /**
         * File name, or a caption text where a caller stores one.
         */
        private String filename;
        /**
         * Remote url, or a local file path while publishing.
         */
        private String url;
        /**
         * Url of the published copy, preferred over url for viewing; may be empty.
         */
        private String publishUrl;
        private int width;
        private int height;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPublishUrl() {
            return publishUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * A topic (subject) of the friend circle. Read from the server as JSON, so field names
     * are the JSON keys.
     */
    public static class SubjectModel implements Serializable {
        private String uuid;
        private String name;
        /**
         * The name as it appears inside post texts.
         */
        private String displayName;
        private String description;
        private String coverImageUrl;
        /**
         * Marker text such as "hot" or "new".
         */
        private String tags;
        /**
         * Whether the current user follows the topic.
         */
        private boolean followed;
        /**
         * Whether new dynamics may be published to the topic.
         */
        private boolean enabled;
        /**
         * Publishing limits of the topic, in server order.
         */
        private List<SubjectParamModel> forumSubjectParams;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDescription() {
            return description;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getTags() {
            return tags;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public List<SubjectParamModel> getForumSubjectParams() {
            return forumSubjectParams;
        }
    }

    /**
     * One publishing parameter of a topic, such as the image limit.
     */
    public static class SubjectParamModel implements Serializable {
        /**
         * The value as text, for example "9" or "15-300".
         */
        private String paramValue;

        public String getParamValue() {
            return paramValue;
        }
    }

    /**
     * The text part of a dynamic being published. Sent to the server as JSON, so field
     * names are the JSON keys.
     */
    public static class TextModel implements Serializable {
        private String authorId;
        private String username;
        private String nickname;
        /**
         * Client platform code, "1" for this app.
         */
        private String platform;
        private String content;
        /**
         * Uuids of the chosen topics joined with commas; "" when there are none.
         */
        private String subjectIds;

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSubjectIds(String subjectIds) {
            this.subjectIds = subjectIds;
        }
    }

    /**
     * One video of a dynamic.
     */
    public static class VideoModel implements Serializable {
        private String url;
        /**
         * Url of the poster image.
         */
        private String firstFrameUrl;
        /**
         * Id of the local media item the video was picked from.
         */
        private String originalId;
        private int width;
        private int height;
        /**
         * Length in seconds.
         */
        private int duration;

        public String getUrl() {
            return url;
        }

        public String getFirstFrameUrl() {
            return firstFrameUrl;
        }

        public void setFirstFrameUrl(String firstFrameUrl) {
            this.firstFrameUrl = firstFrameUrl;
        }

        public void setOriginalId(String originalId) {
            this.originalId = originalId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDuration() {
            return duration;
        }
    }
}
