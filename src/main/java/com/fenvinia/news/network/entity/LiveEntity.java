/*
 * Models the live list reply: two top-level lists for teasers and for lives now running, a
 * DataBean holding past reports, and a has_more flag for paging. All three lists hold the same
 * LiveDetailEntity type, so one row binding can serve each of them. Past reports sit one level
 * deeper and are reached through getData().getReport_articles(), with a null check on data first.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Live list page: teasers, lives now running, and past reports under data.
 */
public class LiveEntity {
    /**
     * A primitive boolean, so a reply without it reads false, the same as having no more pages.
     */
    private boolean has_more;
    /**
     * Each list is null when the reply omits it; none is defaulted to an empty list.
     */
    private List<LiveDetailEntity> live_articles_teaser;
    private List<LiveDetailEntity> live_articles_now;
    private DataBean data;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<LiveDetailEntity> getLive_articles_teaser() {
        return live_articles_teaser;
    }

    public void setLive_articles_teaser(List<LiveDetailEntity> live_articles_teaser) {
        this.live_articles_teaser = live_articles_teaser;
    }

    public List<LiveDetailEntity> getLive_articles_now() {
        return live_articles_now;
    }

    public void setLive_articles_now(List<LiveDetailEntity> live_articles_now) {
        this.live_articles_now = live_articles_now;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exists only to hold report_articles one level below the top of the reply.
     */
    public static class DataBean {
        private List<LiveDetailEntity> report_articles;

        public List<LiveDetailEntity> getReport_articles() {
            return report_articles;
        }

        public void setReport_articles(List<LiveDetailEntity> report_articles) {
            this.report_articles = report_articles;
        }
    }

    /**
     * One live. The cover is the first non-empty of pic4 down to pic0. is_subscribed 1 means the
     * user has booked the live.
     */
    public static class LiveDetailEntity {
        private String id;
        private String title;
        /**
         * Worked through the cover rule: with pic4 and pic3 empty but pic2 set, the cover is pic2;
         * with all five empty, there is no cover at all.
         */
        private String pic0;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        /**
         * Text, as in ChatData, so any numeric use needs parsing.
         */
        private String online_users;
        private String shareUrl;
        /**
         * created_at and start_time are strings; nothing here parses or compares them.
         */
        private String created_at;
        private String start_time;
        /**
         * A primitive int, so a reply without it reads 0, which is not 1 and therefore counts as
         * not booked.
         */
        private int is_subscribed;
        /**
         * linktype has no fixed values checked here, and redirect_url and shareUrl are separate
         * urls that this class does not link.
         */
        private String linktype;
        private String redirect_url;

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

        public String getOnline_users() {
            return online_users;
        }

        public void setOnline_users(String online_users) {
            this.online_users = online_users;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getIs_subscribed() {
            return is_subscribed;
        }

        public void setIs_subscribed(int is_subscribed) {
            this.is_subscribed = is_subscribed;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }
}
