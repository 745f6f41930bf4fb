package com.fenvinia.news.network.entity;

/**
 * Skin pictures of the home tab header and of the list header.
 */
public class StyleData {
    private String skinPictures;
    private String frontPageSkinPictures;

    public String getSkinPictures() {
        return skinPictures;
    }

    public void setSkinPictures(String skinPictures) {
        this.skinPictures = skinPictures;
    }

    public String getFrontPageSkinPictures() {
        return frontPageSkinPictures;
    }

    public void setFrontPageSkinPictures(String frontPageSkinPictures) {
        this.frontPageSkinPictures = frontPageSkinPictures;
    }
}
