/*
 * Carries the server's version-check reply as six string fields with plain accessors. Nothing here
 * compares versions or parses numbers, so callers must convert minVersion to an integer and
 * compare versionUpdateAndroid with "1" themselves.
 */
package com.fenvinia.news.network.entity;

/**
 * Version check reply. minVersion is an integer version code sent as text, and
 * versionUpdateAndroid "1" forces the update.
 */
public class AppVersionData {
    /**
     * grayMode is kept as text; no values are checked here.
     */
    private String grayMode;
    private String minVersion;
    private String version;
    private String description;
    /**
     * agreement and description are stored exactly as received and stay null until set.
     */
    private String agreement;
    private String versionUpdateAndroid;

    public String getGrayMode() {
        return grayMode;
    }

    public void setGrayMode(String grayMode) {
        this.grayMode = grayMode;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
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

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getVersionUpdateAndroid() {
        return versionUpdateAndroid;
    }

    public void setVersionUpdateAndroid(String versionUpdateAndroid) {
        this.versionUpdateAndroid = versionUpdateAndroid;
    }
}
