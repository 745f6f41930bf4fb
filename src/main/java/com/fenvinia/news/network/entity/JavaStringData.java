package com.fenvinia.news.network.entity;

/**
 * Certificate reply. Status 200 means success; date then holds the image url, otherwise the error
 * text.
 */
public class JavaStringData {
    private int status;
    private String date;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
