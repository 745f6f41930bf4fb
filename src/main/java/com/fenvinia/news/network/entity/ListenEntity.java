/*
 * Wraps a paged list of audio collections. The reply's article object is an ArticleBean with the
 * current and last page numbers and the rows. Each row is a ListenArticleModel with an id, a name,
 * a large icon path and an article count. Callers reach the rows through getArticle().getData(),
 * so a null article must be checked first.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Audio collections, paged under article.
 */
public class ListenEntity {
    private ArticleBean article;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public static class ArticleBean {
        /**
         * Paging counters; for example, current_page 1 with last_page 4 leaves three more pages to
         * load.
         */
        private int current_page;
        private int last_page;
        private List<ListenArticleModel> data;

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

        public List<ListenArticleModel> getData() {
            return data;
        }

        public void setData(List<ListenArticleModel> data) {
            this.data = data;
        }
    }

    /**
     * One audio collection: its name, cover and number of articles.
     */
    public static class ListenArticleModel {
        /**
         * The id is kept as text, not as a number.
         */
        private String id;
        private String name;
        private String iconBig;
        /**
         * A primitive int, so a missing count reads 0, the same as an empty collection.
         */
        private int articleCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconBig() {
            return iconBig;
        }

        public void setIconBig(String iconBig) {
            this.iconBig = iconBig;
        }

        public int getArticleCount() {
            return articleCount;
        }

        public void setArticleCount(int articleCount) {
            this.articleCount = articleCount;
        }
    }
}
