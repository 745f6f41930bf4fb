/*
 * Carries one integer count read from a reply; parise_num stays 0 when the reply omits it.
 */
package com.fenvinia.news.network.entity;

/**
 * Like count of an article.
 */
public class NewsZanCountEntity {
    private int parise_num;

    public int getParise_num() {
        return parise_num;
    }

    public void setParise_num(int parise_num) {
        this.parise_num = parise_num;
    }
}
