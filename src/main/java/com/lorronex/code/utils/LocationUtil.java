/*
 * Keeps one process-wide AMapLocationClient, created on the first startLocation with the
 * application context and a sign-in purpose. It caches the area code of each successful fix for
 * getAdCode. Start and stop reuse the same client and listener and act only when the started state
 * differs. getLocation works apart from that client: it reads the platform LocationManager's last
 * known network fix at once and never waits for a new one.
 */
package com.lorronex.code.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseApplication;

public class LocationUtil {
    private final static LocationUtil LOCATION_UTIL = new LocationUtil();
    private String adCode;
    private AMapLocationClient mLocationClient = null;

    private LocationUtil() {
    }

    public final static LocationUtil getInstance() {
        return LOCATION_UTIL;
    }


    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(BaseApplication.getInstance());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new LocationListener());
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    public boolean isRun() {
        if (mLocationClient != null) {
            return mLocationClient.isStarted();

        }
        return false;
    }


    public void stopLocation() {
        if (mLocationClient == null) return;
        if (mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Null until the first successful fix arrives; after that it holds the latest code, even after
     * stopLocation.
     */
    public String getAdCode() {
        return adCode;
    }

    /**
     * The index picks the value: 0 gives latitude, 1 gives longitude, and any other index gives 0.
     * Missing permission or no cached network fix also yields 0.
     */
    public double getLocation(Context context, int i) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);


        // Either fine or coarse permission is enough. Without both, getLastKnownLocation would
        // throw a SecurityException, so the method returns early.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 0d;
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            if (i == 0) {
                return location.getLatitude();
            } else if (i == 1) {
                return location.getLongitude();
            }
        }
        return 0d;
    }

    /**
     * As an inner class, each callback writes straight into the singleton's adCode. Error code 0
     * marks success; a failed fix is only logged and leaves the last code in place.
     */
    class LocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    adCode = aMapLocation.getAdCode();
                } else {
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
