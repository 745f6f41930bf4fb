/*
 * Runs the version check against a server whose data has its version record removed by
 * NewsServerRule.dataWithout. Without a record the view model reaches the Error state and never
 * posts to mAppVersionEvent, so no update is offered.
 */
package com.fenvinia.news.viewmodel;

import static org.junit.Assert.assertNull;
import static server.NewsServerRule.await;

import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.event.StateLiveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NewsServerRule;

/** A server with no version record: the check ends in the error state and offers nothing. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public NewsServerRule server = new NewsServerRule(NewsServerRule.dataWithout("version"));

    @Test
    public void noVersionOffersNoUpdate() throws Exception {
        SettingLoginViewModel viewModel = new SettingLoginViewModel(BaseApplication.getInstance());
        viewModel.checkVersionInfo();
        await(() -> viewModel.getSubscribeState().stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.Error);
        assertNull(viewModel.mAppVersionEvent.getValue());
    }
}
