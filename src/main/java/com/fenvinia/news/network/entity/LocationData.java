/*
 * Carries three area strings for a located point, each null until set. adcode is kept as text, so
 * it is not parsed or normalised here.
 */
package com.fenvinia.news.network.entity;

/**
 * City found for a latitude and longitude.
 */
public class LocationData {
    private String area_province;
    private String area_name;
    private String adcode;

    public String getArea_province() {
        return area_province;
    }

    public void setArea_province(String area_province) {
        this.area_province = area_province;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
