package com.fenvinia.news.model;

import java.io.Serializable;

/**
 * One news column (channel, tab or subscription). Passed between screens as a Serializable
 * extra, so every field must stay serializable. Ids are server strings, or fixed local ids for
 * tabs built in code.
 */
public class NewsColumnModel implements Serializable {
    private String id;
    private String title;
    /**
     * Column kind as the server's text code, for example "6", "10" or "local".
     */
    private String type;
    /**
     * Position used to sort columns; 0 until set.
     */
    private int apporder;
    /**
     * Server flag text, for example "0" or "1".
     */
    private String canBeHide;
    /**
     * Server flag text: "1" lets the column be moved, "0" fixes it.
     */
    private String canBeMove;
    private String order;
    private String imageUrl;
    private String description;
    /**
     * Nothing sets this, so it is always false.
     */
    private boolean hide;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getApporder() {
        return apporder;
    }

    public void setApporder(int apporder) {
        this.apporder = apporder;
    }

    public void setCanBeHide(String canBeHide) {
        this.canBeHide = canBeHide;
    }

    public String getCanBeMove() {
        return canBeMove;
    }

    public void setCanBeMove(String canBeMove) {
        this.canBeMove = canBeMove;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getHide() {
        return hide;
    }
}
