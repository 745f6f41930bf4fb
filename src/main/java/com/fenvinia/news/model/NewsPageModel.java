package com.fenvinia.news.model;

import java.io.Serializable;

/**
 * One page of a paged list, with T the type of the page's data, usually List&lt;NewsModel&gt;.
 * Callers compare currentPage with totalPage to decide whether to load more. Most builders set
 * data only when the page has rows, so data may be null.
 */
public class NewsPageModel<T> implements Serializable {
    private T data;
    private int currentPage;
    private int totalPage;
    /**
     * Total number of items, where the source reports it; 0 otherwise.
     */
    private int total;
    /**
     * Number of new items since the last refresh, where the source reports it; 0 otherwise.
     */
    private int newNum;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }
}
