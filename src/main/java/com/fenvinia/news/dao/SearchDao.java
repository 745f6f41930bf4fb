package com.fenvinia.news.dao;

/**
 * One search word of the search history, persisted by SearchDaoDao in SEARCH_DAO.
 * SearchNewsViewModel keeps each keyword once: it deletes the rows with the same keyword before
 * inserting a new one, so the newest search is the last row.
 */
public class SearchDao {
    /** Row id given by SQLite on insert; null for a row not inserted yet. */
    private Long id;
    private String keyword;

    public SearchDao(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchDao() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
