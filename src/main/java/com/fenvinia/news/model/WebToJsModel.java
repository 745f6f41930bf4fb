package com.fenvinia.news.model;

/**
 * A message a web page sends to the app through its JS bridge, read with Gson. Field names are
 * the JSON keys. Every value is kept as text, and a key the page leaves out stays null, so
 * callers parse numbers themselves.
 */
public class WebToJsModel {
    /**
     * Message kind: "login", "upload" or "recording".
     */
    private String type;
    /**
     * Upload mode code, "1" to "5".
     */
    private String uploadtype;
    /**
     * Largest number of pictures; empty or "0" means the default.
     */
    private String uploadpicnum;
    /**
     * Smallest number of pictures; empty or "0" means the default.
     */
    private String minuploadpicnum;
    /**
     * Picture size limit in megabytes; empty means no limit and "0" no upload.
     */
    private String uploadpicmaxsize;
    /**
     * Longest video or recording in seconds; empty or "0" means no limit.
     */
    private String maxvideotime;
    /**
     * Shortest video or recording in seconds; empty or "0" means no limit.
     */
    private String minvideotime;
    /**
     * Whether a certificate is involved; empty or "0" means no.
     */
    private String hascertificate;

    public String getType() {
        return type;
    }

    public String getUploadtype() {
        return uploadtype;
    }

    public String getUploadpicnum() {
        return uploadpicnum;
    }

    public String getMinuploadpicnum() {
        return minuploadpicnum;
    }

    public String getUploadpicmaxsize() {
        return uploadpicmaxsize;
    }

    public String getMaxvideotime() {
        return maxvideotime;
    }

    public String getMinvideotime() {
        return minvideotime;
    }

    public String getHascertificate() {
        return hascertificate;
    }
}
