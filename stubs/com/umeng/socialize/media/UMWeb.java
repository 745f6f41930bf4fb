// Stand-in for the share SDK's link card, com.umeng.socialize.media.UMWeb (not served): a plain holder of the url, title, thumbnail and description.
package com.umeng.socialize.media;

/**
 * A web page shared as a card: its url, with a title, a thumbnail and a line of description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }
}
