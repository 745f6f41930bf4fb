/*
 * Wraps the list of ads for one ad slot. Each AdsItem holds one ad's fields as strings, with plain
 * accessors and no checks. The list is stored and returned by reference, so a caller that changes
 * the list from getAds changes this object too.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * An ad slot holding its ads. The splash endpoint returns a single AdsItem.
 */
public class AdsData {
    /**
     * Null when never set; nothing here turns a missing list into an empty one.
     */
    private List<AdsItem> ads;

    public List<AdsItem> getAds() {
        return ads;
    }

    public void setAds(List<AdsItem> ads) {
        this.ads = ads;
    }

    /**
     * content is the image url. weight is numeric text, and articletype a numeric type id as text.
     */
    public static class AdsItem {
        private String id;
        /**
         * id and adId are separate fields, and nothing here relates one to the other.
         */
        private String adId;
        private String name;
        private String content;
        private String linkUrl;
        /**
         * Stored as text, with no fixed set of values checked here.
         */
        private String adLinkType;
        private String articletype;
        /**
         * Because weight and articletype are strings, any numeric use must parse them and handle
         * null or non-numeric text; for example "10" must be parsed to reach 10.
         */
        private String weight;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getAdLinkType() {
            return adLinkType;
        }

        public void setAdLinkType(String adLinkType) {
            this.adLinkType = adLinkType;
        }

        public String getArticletype() {
            return articletype;
        }

        public void setArticletype(String articletype) {
            this.articletype = articletype;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
