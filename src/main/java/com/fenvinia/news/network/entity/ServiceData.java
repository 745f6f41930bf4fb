package com.fenvinia.news.network.entity;

/**
 * A service entry. urlType "wechat" opens a mini program (url is its id, path the page),
 * "link" opens the browser, anything else an H5 page.
 */
public class ServiceData {
    private String name;
    private String icon;
    private String url;
    private String urlType;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
