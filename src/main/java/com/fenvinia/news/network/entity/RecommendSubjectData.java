/*
 * Holds one page of FriendModel.SubjectModel entries alongside totalPages and the current page
 * index. Both numbers are ints that stay 0 when never set, so an unset reply reads as page 0 of 0.
 */
package com.fenvinia.news.network.entity;

import com.fenvinia.news.model.FriendModel;
import java.util.List;

/**
 * One page of subjects; number is the page index.
 */
public class RecommendSubjectData {
    private List<FriendModel.SubjectModel> content;
    private int totalPages;
    private int number;

    public List<FriendModel.SubjectModel> getContent() {
        return content;
    }

    public void setContent(List<FriendModel.SubjectModel> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
