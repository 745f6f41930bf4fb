/*
 * Pairs a region's code with its display name; both are Strings, so a code keeps any leading zeros
 * and is compared as text.
 */
package com.fenvinia.news.network.entity;

public class RegionData {
    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
