package com.fenvinia.news.dao;

/**
 * One row of the reading history, persisted by NewsDaoDao in NEWS_DAO. ActivityNewsDetails adds a
 * row the first time a story is opened; SettingLoginViewModel lists, deletes and purges them.
 */
public class NewsDao {
    /** Row id given by SQLite on insert; null for a row not inserted yet. */
    private Long id;
    /** Id of the story (NewsModel.getId()). */
    private String storyId;
    private String title;
    private String source;
    /** Publication time of the story, as the server sent it. */
    private String time;
    /** Constant.Type id of the story; 0 when the story had no type. */
    private int type;
    private String url;
    /** Edit-mode check state of the history list. */
    private boolean isChecked;
    /**
     * When the story was opened, local time in "yyyy-MM-dd HH:mm:ss". The purge compares this text
     * with a cut-off in the same pattern, so no other format may be written here.
     */
    private String readTime;

    /**
     * Parameters follow the DAO column order 0 to 8; readEntity passes cursor values by position.
     */
    public NewsDao(Long id, String storyId, String title, String source, String time, int type,
            String url, boolean isChecked, String readTime) {
        this.id = id;
        this.storyId = storyId;
        this.title = title;
        this.source = source;
        this.time = time;
        this.type = type;
        this.url = url;
        this.isChecked = isChecked;
        this.readTime = readTime;
    }

    public NewsDao() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoryId() {
        return this.storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getReadTime() {
        return this.readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
