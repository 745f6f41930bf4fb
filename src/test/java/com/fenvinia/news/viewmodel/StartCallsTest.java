/*
 * Checks the calls made at app start through SettingLoginViewModel and AdViewModel against the
 * NewsServerRule server. Results land either in the view models' LiveData fields or in the shared
 * ResourcePreloadUtil preload and RxDataStoreUtil store, so each test waits on the right one with
 * await before asserting. Expected URLs are built from the news.server system property, the prefix
 * the returned URLs carry.
 */
package com.fenvinia.news.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.NewsServerRule.await;

import com.fenvinia.ad.viewmodel.AdViewModel;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.model.AppVersionModel;
import com.lorronex.code.utils.RxDataStoreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NewsServerRule;

/** The calls the app makes at start (city, splash ad, version, skin) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartCallsTest {
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @Test
    public void cityByLocationInTheProvinceElseNanjing() throws Exception {
        SettingLoginViewModel viewModel = new SettingLoginViewModel(BaseApplication.getInstance());
        LocationModel location = ResourcePreloadUtil.getPreload().getLocationModel();

        // The preload's location is shared, so the region code is cleared first; await then sees
        // the new answer and not a leftover one.
        location.setRegionCode(null);
        // 31.31, 120.6 resolves to 320500, 苏州市; the second point, 39.9, 116.4, gets no city of its
        // own and falls back to 320100, 南京市.
        viewModel.getCityCodeByLocation(31.31, 120.6);
        await(() -> location.getRegionCode() != null);
        assertEquals("320500", location.getRegionCode());
        assertEquals("苏州市", location.getAddress());

        location.setRegionCode(null);
        viewModel.getCityCodeByLocation(39.9, 116.4);
        await(() -> location.getRegionCode() != null);
        assertEquals("320100", location.getRegionCode());
        assertEquals("南京市", location.getAddress());
    }

    @Test
    public void splashAdIsTheRegionsHeaviest() throws Exception {
        AdViewModel viewModel = new AdViewModel(BaseApplication.getInstance());
        // With no region the server answers with ad 1; with region 320500 it answers with ad 2.
        viewModel.getAdItem(null);
        await(() -> viewModel.adEvent.getValue() != null);
        assertEquals("1", viewModel.adEvent.getValue().getId());

        viewModel.getAdItem("320500");
        // adEvent already holds ad 1, so the wait is for the id to change, not for non-null.
        await(() -> "2".equals(viewModel.adEvent.getValue().getId()));
        assertEquals(System.getProperty("news.server") + "static/ad2.png", viewModel.adEvent.getValue().getContent());
    }

    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        SettingLoginViewModel viewModel = new SettingLoginViewModel(BaseApplication.getInstance());
        viewModel.checkVersionInfo();
        await(() -> viewModel.mAppVersionEvent.getValue() != null);
        AppVersionModel version = viewModel.mAppVersionEvent.getValue();
        assertEquals("2.0.0", version.getVersion());
        assertEquals(2, version.getCode());
        assertEquals(System.getProperty("news.server") + "static/app-2.0.0.apk", version.getApkUrl());
        // The offered record is not forced, and the check leaves the preload's gray flag off.
        assertFalse(version.isForce());
        assertFalse(ResourcePreloadUtil.getPreload().isGray());
    }

    @Test
    public void skinStyleIsStored() throws Exception {
        SettingLoginViewModel viewModel = new SettingLoginViewModel(BaseApplication.getInstance());
        viewModel.styleHead();
        await(() -> viewModel.mStyleHeadEvent.getValue() != null);
        // The preload URLs are checked at once, but the write to the store is asynchronous, hence
        // the last await on the styleHead key.
        assertEquals(System.getProperty("news.server") + "static/skin.png", ResourcePreloadUtil.getPreload().getHeadImageUrl());
        assertEquals(System.getProperty("news.server") + "static/skin_list.png", ResourcePreloadUtil.getPreload().getHeadListImageUrl());
        await(() -> (System.getProperty("news.server") + "static/skin.png").equals(RxDataStoreUtil.getRxDataStoreUtil().getString("styleHead")));
    }
}
