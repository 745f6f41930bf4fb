/*
 * Holds one user profile reply: an OtheruserBean with the person's identity and text, plus five
 * integer counters stored directly on PersonModel. Callers reach the nested bean through
 * getOtheruser and read the counters straight off the outer object. Three further static nested
 * classes each describe one paged list, with current_page, last_page and a data list of their own
 * item type. No field of PersonModel refers to them, so each is filled and passed around on its
 * own. Every counter is an int that stays 0 when never set, so a missing value reads the same as a
 * real zero.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Profile of another user with counters.
 */
public class PersonModel {
    /**
     * Null until set, so code that reads nickName or head must check the outer bean first; calling
     * getOtheruser().getNickName() on a reply without otheruser ends in a NullPointerException.
     */
    private OtheruserBean otheruser;
    /**
     * likes, fansnumber, materialnumber and follownumber are plain ints with no range check, so a
     * negative value from the sender is kept as it is.
     */
    private int likes;
    private int fansnumber;
    private int materialnumber;
    private int follownumber;
    /**
     * An int, not a boolean, and no value is interpreted in this class, so callers compare it with
     * whatever numbers the sender uses.
     */
    private int isattention;

    public OtheruserBean getOtheruser() {
        return otheruser;
    }

    public void setOtheruser(OtheruserBean otheruser) {
        this.otheruser = otheruser;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getFansnumber() {
        return fansnumber;
    }

    public void setFansnumber(int fansnumber) {
        this.fansnumber = fansnumber;
    }

    public int getMaterialnumber() {
        return materialnumber;
    }

    public void setMaterialnumber(int materialnumber) {
        this.materialnumber = materialnumber;
    }

    public int getFollownumber() {
        return follownumber;
    }

    public void setFollownumber(int follownumber) {
        this.follownumber = follownumber;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    /**
     * Identity of the profiled person: id is a String while memberuid is an int, so the two
     * identifiers cannot be compared without converting one of them.
     */
    public static class OtheruserBean {
        private String id;
        private String nickName;
        private String introduction;
        private String head;
        private int memberuid;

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getMemberuid() {
            return memberuid;
        }

        public void setMemberuid(int memberuid) {
            this.memberuid = memberuid;
        }
    }

    /**
     * One page of DataBeanX items; data stays null when never set, which is not the same as an
     * empty page for code that iterates it.
     */
    public static class AvtivitymaterialBean {
        private int current_page;
        private int last_page;
        private List<DataBeanX> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * type 1 is a video; other types are photos.
         */
        public static class DataBeanX {
            private String activity_id;
            private String title;
            /**
             * createtime is a String, so sorting by it compares text, not time.
             */
            private String createtime;
            private int type;
            private String video_url;
            /**
             * Up to five picture urls are held in separate fields rather than a list, so a reader
             * has to test each of picture_url1 through picture_url5 for null on its own, and a
             * sixth picture has no slot.
             */
            private String picture_url1;
            private String picture_url2;
            private String picture_url3;
            private String picture_url4;
            private String picture_url5;

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getPicture_url1() {
                return picture_url1;
            }

            public void setPicture_url1(String picture_url1) {
                this.picture_url1 = picture_url1;
            }

            public String getPicture_url2() {
                return picture_url2;
            }

            public void setPicture_url2(String picture_url2) {
                this.picture_url2 = picture_url2;
            }

            public String getPicture_url3() {
                return picture_url3;
            }

            public void setPicture_url3(String picture_url3) {
                this.picture_url3 = picture_url3;
            }

            public String getPicture_url4() {
                return picture_url4;
            }

            public void setPicture_url4(String picture_url4) {
                this.picture_url4 = picture_url4;
            }

            public String getPicture_url5() {
                return picture_url5;
            }

            public void setPicture_url5(String picture_url5) {
                this.picture_url5 = picture_url5;
            }
        }
    }

    /**
     * Same paging shape as AvtivitymaterialBean, but each item is a DataBeanXX carrying a list of
     * image paths instead of fixed url fields.
     */
    public static class AtlasmaterialBean {
        private int current_page;
        private int last_page;
        private List<DataBeanXX> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        public static class DataBeanXX {
            private String id;
            private String title;
            private String createtime;
            /**
             * Each AtlasBean holds one path, so the list size is the image count and an item whose
             * atlas is null or empty has no paths to show.
             */
            private List<AtlasBean> atlas;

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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public List<AtlasBean> getAtlas() {
                return atlas;
            }

            public void setAtlas(List<AtlasBean> atlas) {
                this.atlas = atlas;
            }

            /**
             * A wrapper with a single path field, so each entry of atlas is read through getPath.
             */
            public static class AtlasBean {
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }

    /**
     * Same paging shape again, with DataBean items that each pair one video_url with one
     * picture_url.
     */
    public static class MaterialBean {
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String video_name;
            private String video_url;
            /**
             * A single picture per entry, unlike the five separate slots of DataBeanX.
             */
            private String picture_url;
            private String createtime;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
