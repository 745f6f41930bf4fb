package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of comments or replies on a dynamic. number is the page index, which starts at 0.
 */
public class FriendDiscussData {
    private List<FriendDiscussItemData> content;
    private int number;
    private int totalPages;

    public List<FriendDiscussItemData> getContent() {
        return content;
    }

    public void setContent(List<FriendDiscussItemData> content) {
        this.content = content;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
