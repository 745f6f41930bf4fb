/*
 * Serves several list replies with one shape: one group of fields holds a paged column list, and
 * another holds a flat search-style list with counters. Unused parts stay null or 0. Every row is
 * a NewsBaseData, which can nest further rows, column cards and FriendModel topic and subject
 * data, so one row may carry a whole sub-list. NewsBusinessData and NewsAudioMainData reuse these
 * types. All the classes are mutable holders whose getters return the stored references without
 * copying.
 */
package com.fenvinia.news.network.entity;

import com.fenvinia.news.model.FriendModel;
import java.util.List;

/**
 * Article list of v3/api/articles and the hot and search lists. Column lists fill article and
 * article_top; search-style replies fill data, start and numFound instead.
 */
public class NewsMainData {
    /**
     * An extra row list beside article_top. Its accessors capitalise the first letter
     * (getEStudyArticel), unlike the lowercase a-prefix accessors in NewsBaseData.
     */
    private List<NewsBaseData> eStudyArticel;
    private List<NewsBaseData> article_top;
    /**
     * A paged wrapper, not a bare list, so reaching the rows of a column list takes
     * getArticle().getData() with a null check at each step.
     */
    private NewsArticleData article;
    /**
     * A flat row list with no page counters of its own, unlike article.
     */
    private List<NewsBaseData> data;
    /**
     * Both counters default to 0 when a reply leaves them out, so a 0 here does not prove that a
     * search found nothing.
     */
    private int start;
    private int numFound;
    /**
     * A plain int with no link to the list sizes; nothing here derives it from data or article.
     */
    private int refreshNumber;

    public List<NewsBaseData> getEStudyArticel() {
        return eStudyArticel;
    }

    public void setEStudyArticel(List<NewsBaseData> eStudyArticel) {
        this.eStudyArticel = eStudyArticel;
    }

    public List<NewsBaseData> getArticle_top() {
        return article_top;
    }

    public void setArticle_top(List<NewsBaseData> article_top) {
        this.article_top = article_top;
    }

    public NewsArticleData getArticle() {
        return article;
    }

    public void setArticle(NewsArticleData article) {
        this.article = article;
    }

    public List<NewsBaseData> getData() {
        return data;
    }

    public void setData(List<NewsBaseData> data) {
        this.data = data;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public int getRefreshNumber() {
        return refreshNumber;
    }

    public void setRefreshNumber(int refreshNumber) {
        this.refreshNumber = refreshNumber;
    }

    /**
     * One page of articles.
     */
    public static class NewsArticleData {
        /**
         * The paging counters are stored as sent. With current_page 3 and last_page 3 this is the
         * final page, and nothing here checks that current_page stays within last_page.
         */
        private int current_page;
        private int last_page;
        /**
         * Holds the rows of this page only; it is null, not empty, when unset.
         */
        private List<NewsBaseData> data;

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

        public List<NewsBaseData> getData() {
            return data;
        }

        public void setData(List<NewsBaseData> data) {
            this.data = data;
        }
    }

    /**
     * One article row. Several ids and urls keep the server's "a" prefix, so their accessors read
     * getaUrl, getaLinkID and so on.
     */
    public static class NewsBaseData {
        /**
         * A String id, unlike the int ids of comments in NewDiscussData.
         */
        private String id;
        private String title;
        /**
         * A raw timestamp string that this class never parses.
         */
        private String created_at;
        private String source;
        /**
         * Int codes. A missing template reads 0, which is neither 5 (special topic, with child
         * rows in article) nor 6 (column cards in column_jsh).
         */
        private int type;
        private int template;
        /**
         * Int flags that default to 0 when unset; the class does not keep them consistent with
         * template or with each other.
         */
        private int specialarticle;
        private int isadd;
        private int istopic;
        /**
         * A string flag, unlike the int flags above, so checks compare text, and a missing value
         * is null.
         */
        private String aisneedtitleimage;
        private String vresourcetype;
        /**
         * Held as text; nothing here relates it to aLinkID or aUrl.
         */
        private String linktype;
        /**
         * The share link is stored as sent; the row keeps no derived or default value if it is
         * missing.
         */
        private String shareUrl;
        /**
         * Extra link strings kept beside shareUrl; each one is independent and may be null.
         */
        private String apicshare;
        private String hearurl;
        private String aAbstract;
        private String aUrl;
        private String aLinkID;
        private String aColumnID;
        private String video_url;
        /**
         * The duration is kept as text, so arithmetic needs parsing first.
         */
        private String video_time;
        /**
         * Five fixed picture slots rather than a list, each null when unset, so counting images
         * means checking each getter.
         */
        private String pic0;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        /**
         * Child articles of a special-topic row (template 5).
         */
        private List<NewsBaseData> article;
        /**
         * The cards for a template-6 row; the list is null when unset, so check it before
         * iterating.
         */
        private List<NewsItemData> column_jsh;
        /**
         * The topic and subject fields reuse FriendModel types from the model package, so any
         * change to FriendModel changes what these rows hold.
         */
        private List<FriendModel> topicRecommend;
        private List<FriendModel> subjectTopics;
        /**
         * A single subject, unlike the subjectRecommend list below.
         */
        private FriendModel.SubjectModel subjects;
        private List<FriendModel.SubjectModel> subjectRecommend;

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

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public int getSpecialarticle() {
            return specialarticle;
        }

        public void setSpecialarticle(int specialarticle) {
            this.specialarticle = specialarticle;
        }

        public int getIsadd() {
            return isadd;
        }

        public void setIsadd(int isadd) {
            this.isadd = isadd;
        }

        public int getIstopic() {
            return istopic;
        }

        public void setIstopic(int istopic) {
            this.istopic = istopic;
        }

        public String getAisneedtitleimage() {
            return aisneedtitleimage;
        }

        public void setAisneedtitleimage(String aisneedtitleimage) {
            this.aisneedtitleimage = aisneedtitleimage;
        }

        public String getVresourcetype() {
            return vresourcetype;
        }

        public void setVresourcetype(String vresourcetype) {
            this.vresourcetype = vresourcetype;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getApicshare() {
            return apicshare;
        }

        public void setApicshare(String apicshare) {
            this.apicshare = apicshare;
        }

        public String getHearurl() {
            return hearurl;
        }

        public void setHearurl(String hearurl) {
            this.hearurl = hearurl;
        }

        public String getaAbstract() {
            return aAbstract;
        }

        public void setaAbstract(String aAbstract) {
            this.aAbstract = aAbstract;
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

        /**
         * Returns the nested list itself, so rows can be walked recursively; stop on null as well
         * as on an empty list.
         */
        public List<NewsBaseData> getArticle() {
            return article;
        }

        public void setArticle(List<NewsBaseData> article) {
            this.article = article;
        }

        public List<NewsItemData> getColumn_jsh() {
            return column_jsh;
        }

        public void setColumn_jsh(List<NewsItemData> column_jsh) {
            this.column_jsh = column_jsh;
        }

        public List<FriendModel> getTopicRecommend() {
            return topicRecommend;
        }

        public void setTopicRecommend(List<FriendModel> topicRecommend) {
            this.topicRecommend = topicRecommend;
        }

        public List<FriendModel> getSubjectTopics() {
            return subjectTopics;
        }

        public void setSubjectTopics(List<FriendModel> subjectTopics) {
            this.subjectTopics = subjectTopics;
        }

        public FriendModel.SubjectModel getSubjects() {
            return subjects;
        }

        public void setSubjects(FriendModel.SubjectModel subjects) {
            this.subjects = subjects;
        }

        public List<FriendModel.SubjectModel> getSubjectRecommend() {
            return subjectRecommend;
        }

        public void setSubjectRecommend(List<FriendModel.SubjectModel> subjectRecommend) {
            this.subjectRecommend = subjectRecommend;
        }
    }

    /**
     * Column card inside a template-6 row.
     */
    public static class NewsItemData {
        /**
         * A String id, so compare it with equals; title and iconBig are null when unset.
         */
        private String id;
        private String title;
        private String iconBig;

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

        public String getIconBig() {
            return iconBig;
        }

        public void setIconBig(String iconBig) {
            this.iconBig = iconBig;
        }
    }
}
