package com.fenvinia.news.model;

import com.fenvinia.news.Constant;

import java.io.Serializable;

/**
 * One picture of a news item. imageRatioType tells which crop the picture was made for and is
 * null when unknown. content is the picture's caption, or another short text a caller stores
 * with it. selected marks the picture currently shown in a gallery; it starts false.
 */
public class NewsImageModel implements Serializable {
    private String imageUrl;
    private Constant.ImageRatioType imageRatioType;
    private String content;
    private boolean selected;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Constant.ImageRatioType getImageRatioType() {
        return imageRatioType;
    }

    public void setImageRatioType(Constant.ImageRatioType imageRatioType) {
        this.imageRatioType = imageRatioType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
