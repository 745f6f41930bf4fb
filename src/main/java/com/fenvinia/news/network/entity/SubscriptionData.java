/*
 * Holds two lists of NewsMainData.NewsBaseData, a top list and a regular list, set and read
 * separately through plain accessors.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Recommended articles of subscribed columns; it carries no paging.
 */
public class SubscriptionData {
    /**
     * Either list stays null until its setter runs, so a reader must handle null besides empty.
     */
    private List<NewsMainData.NewsBaseData> article_top;
    private List<NewsMainData.NewsBaseData> articles;

    public List<NewsMainData.NewsBaseData> getArticle_top() {
        return article_top;
    }

    public void setArticle_top(List<NewsMainData.NewsBaseData> article_top) {
        this.article_top = article_top;
    }

    public List<NewsMainData.NewsBaseData> getArticles() {
        return articles;
    }

    public void setArticles(List<NewsMainData.NewsBaseData> articles) {
        this.articles = articles;
    }
}
