package com.fenvinia.news.network.entity;

/**
 * Collect and like state of an article for the current user; 1 means set.
 */
public class NewCollectData {
    private int is_collect;
    private int is_praise;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
