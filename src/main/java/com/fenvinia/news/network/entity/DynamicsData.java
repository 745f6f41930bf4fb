/*
 * Models a paged friend-circle feed. DynamicsData holds one page's items plus its index and the
 * total page count. Each DynamicsItem holds a post: its text, like and comment counters, media
 * lists typed from FriendModel, its author as a UserModel with LableModel labels, and an optional
 * ActivityModel. Every class here implements Serializable, but writing an item with Java
 * serialization succeeds only if the FriendModel types it refers to are serializable too. All
 * fields are plain state with accessors and no checks, and lists are stored and returned by
 * reference.
 */
package com.fenvinia.news.network.entity;

import com.fenvinia.news.model.FriendModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of friend-circle dynamics. number is the page index, which starts at 0.
 */
public class DynamicsData implements Serializable {
    /**
     * Null when unset; nothing here substitutes an empty list for an empty page.
     */
    private List<DynamicsItem> content;
    /**
     * Because numbering starts at 0, the last page has number totalPages - 1. For example,
     * totalPages 3 gives pages 0, 1 and 2, so more pages remain while number + 1 < totalPages.
     */
    private int number;
    private int totalPages;

    public List<DynamicsItem> getContent() {
        return content;
    }

    public void setContent(List<DynamicsItem> content) {
        this.content = content;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One dynamic. publishTime is in epoch milliseconds.
     */
    public static class DynamicsItem implements Serializable {
        /**
         * uuid identifies the dynamic itself and authorId identifies who posted it. user.id is
         * stored separately, and nothing here keeps the two author ids in step.
         */
        private String uuid;
        private String authorId;
        /**
         * nickname and username are independent strings; choosing which one to show is left to
         * callers.
         */
        private String nickname;
        private String username;
        /**
         * A long, so millisecond values past the int range fit. A reply without it leaves 0, which
         * is the epoch itself.
         */
        private long publishTime;
        private String content;
        /**
         * type has no constants or checks here; an unset value reads 0.
         */
        private int type;
        /**
         * Kept as an uninterpreted string; nothing here parses it.
         */
        private String expandData;
        /**
         * Nothing here keeps liked and likeCount consistent. A caller that flips liked must also
         * adjust likeCount; for example, liked true with likeCount 5 becomes false with 4 when the
         * like is undone.
         */
        private boolean liked;
        private int likeCount;
        private int commentCount;
        /**
         * Each media list is null when the reply omits it, so callers must check before iterating.
         */
        private List<FriendModel.ImageModel> images;
        private List<FriendModel.AudioModel> audios;
        private List<FriendModel.VideoModel> videos;
        private List<FriendModel.SubjectModel> subjectList;
        /**
         * user and activity stay null when the reply omits them, so each needs a null check before
         * use.
         */
        private UserModel user;
        private ActivityModel activity;
        /**
         * Plain text with no logic attached here.
         */
        private String publishedResultMsg;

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

        public String getUsername() {
            return username;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpandData() {
            return expandData;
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

        public List<FriendModel.ImageModel> getImages() {
            return images;
        }

        public void setImages(List<FriendModel.ImageModel> images) {
            this.images = images;
        }

        public List<FriendModel.AudioModel> getAudios() {
            return audios;
        }

        public void setAudios(List<FriendModel.AudioModel> audios) {
            this.audios = audios;
        }

        public List<FriendModel.VideoModel> getVideos() {
            return videos;
        }

        public void setVideos(List<FriendModel.VideoModel> videos) {
            this.videos = videos;
        }

        public List<FriendModel.SubjectModel> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<FriendModel.SubjectModel> subjectList) {
            this.subjectList = subjectList;
        }

        public UserModel getUser() {
            return user;
        }

        public void setUser(UserModel user) {
            this.user = user;
        }

        public ActivityModel getActivity() {
            return activity;
        }

        public void setActivity(ActivityModel activity) {
            this.activity = activity;
        }

        public String getPublishedResultMsg() {
            return publishedResultMsg;
        }

        public void setPublishedResultMsg(String publishedResultMsg) {
            this.publishedResultMsg = publishedResultMsg;
        }

        /**
         * The author. attention 0 means the viewer does not follow them.
         */
        public static class UserModel implements Serializable {
            private String id;
            private String head;
            /**
             * A primitive int, so a reply without it reads 0, the same as not following.
             */
            private int attention;
            /**
             * Holds the author's LableModel entries; null when unset.
             */
            private List<LableModel> lable;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public int getAttention() {
                return attention;
            }

            public void setAttention(int attention) {
                this.attention = attention;
            }

            public List<LableModel> getLable() {
                return lable;
            }

            public void setLable(List<LableModel> lable) {
                this.lable = lable;
            }
        }

        /**
         * One label, with its id, lablename and iconpath all kept as strings and not checked.
         */
        public static class LableModel implements Serializable {
            private String id;
            private String lablename;
            private String iconpath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLablename() {
                return lablename;
            }

            public void setLablename(String lablename) {
                this.lablename = lablename;
            }

            public String getIconpath() {
                return iconpath;
            }

            public void setIconpath(String iconpath) {
                this.iconpath = iconpath;
            }
        }

        /**
         * The activity a dynamic was posted to.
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
    }
}
