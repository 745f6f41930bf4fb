package com.fenvinia.common.base;

import java.io.Serializable;

/**
 * 定位信息
 *
 * <p>The held instance (ResourcePreloadUtil.getLocationModel()) gets its coordinates from
 * LocationUtil and its region code and address from the city-code lookup. A city picked by hand
 * is saved as JSON under "key_location_select" with only regionCode and address set.
 */
public class LocationModel implements Serializable {

    private static final long serialVersionUID = 1L;

    //纬度
    private double latitude;

    //经度
    private double longitude;

    //城市编码（adcode）
    private String regionCode;

    //地区名称
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
