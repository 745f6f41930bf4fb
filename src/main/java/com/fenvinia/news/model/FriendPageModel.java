package com.fenvinia.news.model;

import java.io.Serializable;

/**
 * One page of a friend-circle list, with T the type of the page's items, a List of FriendModel
 * or of FriendModel.SubjectModel. The circle server counts pages from 0, so currentPage is
 * zero-based.
 */
public class FriendPageModel<T> implements Serializable {
    private T list;
    private int currentPage;
    private int totalPage;
    /**
     * How many pages have been served up to and including this one (currentPage + 1); the lists
     * load more while it is below totalPage.
     */
    private int newNum;

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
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

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }
}
