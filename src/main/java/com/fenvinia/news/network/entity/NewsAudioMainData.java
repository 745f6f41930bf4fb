/*
 * Bundles three parts of the audio column reply. It reuses NewsMainData.NewsBaseData for the top
 * rows, ListenEntity.ListenArticleModel for the collections in column, and
 * NewsMainData.NewsArticleData for the paged article list. Each part is null until set.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Audio column reply: top articles, recommended collections and one page of articles.
 */
public class NewsAudioMainData {
    private List<NewsMainData.NewsBaseData> article_top;
    private List<ListenEntity.ListenArticleModel> column;
    private NewsMainData.NewsArticleData article;

    public List<NewsMainData.NewsBaseData> getArticle_top() {
        return article_top;
    }

    public void setArticle_top(List<NewsMainData.NewsBaseData> article_top) {
        this.article_top = article_top;
    }

    public List<ListenEntity.ListenArticleModel> getColumn() {
        return column;
    }

    public void setColumn(List<ListenEntity.ListenArticleModel> column) {
        this.column = column;
    }

    public NewsMainData.NewsArticleData getArticle() {
        return article;
    }

    public void setArticle(NewsMainData.NewsArticleData article) {
        this.article = article;
    }
}
