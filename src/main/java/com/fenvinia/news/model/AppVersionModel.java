package com.fenvinia.news.model;

import java.io.Serializable;

/**
 * Result of a version check. code is the server's version code (0 until set), compared with the
 * installed version code; apkUrl is where the update package is downloaded from.
 */
public class AppVersionModel implements Serializable {
    private int code;
    private String version;
    private String description;
    private String apkUrl;
    /**
     * True when the update may not be skipped.
     */
    private boolean force;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
