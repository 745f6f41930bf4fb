/*
 * Holds one page of FansData rows together with the current page number and the last page number.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of fans or followed users.
 */
public class FansListData {
    private int current_page;
    /**
     * Another page exists while current_page < last_page; for example, on page 2 of 5 page 3 can
     * load, and on page 5 of 5 loading ends.
     */
    private int last_page;
    private List<FansData> data;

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

    public List<FansData> getData() {
        return data;
    }

    public void setData(List<FansData> data) {
        this.data = data;
    }
}
