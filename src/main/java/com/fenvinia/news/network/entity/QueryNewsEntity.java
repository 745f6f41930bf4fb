/*
 * Holds one search reply: a list of NewsMainData.NewsBaseData hits plus two offsets. For example
 * start 20 with 10 hits in data and numFound 57 covers hits 21 to 30 of 57, and the next slice
 * begins at 30.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Search reply: a slice of numFound hits beginning at start.
 */
public class QueryNewsEntity {
    private List<NewsMainData.NewsBaseData> data;
    private int start;
    private int numFound;

    public List<NewsMainData.NewsBaseData> getData() {
        return data;
    }

    public void setData(List<NewsMainData.NewsBaseData> data) {
        this.data = data;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }
}
