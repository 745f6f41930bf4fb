package com.fenvinia.news.network.entity;

/**
 * Hot comments of an article, as one page of discussions.
 */
public class HotDiscussData {
    private NewDiscussData discuss;

    public NewDiscussData getDiscuss() {
        return discuss;
    }

    public void setDiscuss(NewDiscussData discuss) {
        this.discuss = discuss;
    }
}
