/*
 * Carries two separate lists of ColumnNetEntity, one per accessor pair below. Nothing is copied or
 * checked, so a getter returns whatever list was last set, or null.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

public class ColumnData {
    private List<ColumnNetEntity> column;
    private List<ColumnNetEntity> columnNews;

    /**
     * 导航栏
     */
    public List<ColumnNetEntity> getColumn() {
        return column;
    }

    public void setColumn(List<ColumnNetEntity> column) {
        this.column = column;
    }

    /**
     * 专题栏
     */
    public List<ColumnNetEntity> getColumnNews() {
        return columnNews;
    }

    public void setColumnNews(List<ColumnNetEntity> columnNews) {
        this.columnNews = columnNews;
    }
}
