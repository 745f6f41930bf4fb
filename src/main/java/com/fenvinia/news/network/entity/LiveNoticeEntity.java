/*
 * Holds one page of notice rows that reuse LiveEntity.LiveDetailEntity. has_more reads false and
 * data reads null until set, and getData returns the stored list itself rather than a copy.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of upcoming lives.
 */
public class LiveNoticeEntity {
    private boolean has_more;
    private List<LiveEntity.LiveDetailEntity> data;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<LiveEntity.LiveDetailEntity> getData() {
        return data;
    }

    public void setData(List<LiveEntity.LiveDetailEntity> data) {
        this.data = data;
    }
}
