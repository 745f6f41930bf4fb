package com.fenvinia.news.model;

import com.fenvinia.news.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * A special topic: its header and the columns it is split into. Built by NewsModelFactory from
 * the server's special entity.
 */
public class SpecialModel implements Serializable {
    private String id;
    private String title;
    /**
     * The topic's introduction text.
     */
    private String context;
    /**
     * Url of the header image. The accessor names keep the original spelling "HeadUnl".
     */
    private String headUnl;
    private String shareUrl;
    /**
     * Nothing sets this, so getType returns null.
     */
    private Constant.Type type;
    /**
     * Null when the topic has no column to show.
     */
    private List<NewsColumnModel> columnModelList;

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getHeadUnl() {
        return headUnl;
    }

    public void setHeadUnl(String headUnl) {
        this.headUnl = headUnl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Constant.Type getType() {
        return type;
    }

    public List<NewsColumnModel> getColumnModelList() {
        return columnModelList;
    }

    public void setColumnModelList(List<NewsColumnModel> columnModelList) {
        this.columnModelList = columnModelList;
    }
}
