/*
 * Walks the start flow through its activities under Robolectric against the NewsServerRule server:
 * consent, city lookup, splash ad, links, push extras, the welcome guide and the login migration.
 * Navigation is checked by reading the intent each activity started and, where the flow goes on,
 * building the next activity from that intent; no activity runs unless the test builds it. The
 * flags that steer the flow, first_pop_service for consent and guideWel2 for the guide, live in
 * the shared RxDataStoreUtil store. Because that store writes asynchronously and may hold earlier
 * tests' values, each flag is written and awaited before the activity starts.
 */
package com.neusoft.app.xjsdaily.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import com.fenvinia.ad.AdMainActivity;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.service.PedometerStepService;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.activity.ActivityTab;
import com.neusoft.app.xjsdaily.phone.activity.ActivityWelcome;
import com.neusoft.app.xjsdaily.phone.activity.MainActivity;
import com.neusoft.app.xjsdaily.phone.util.CompatibilityUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.NewsServerRule;

/** From the launcher to the tabs: consent, city, splash ad, links, pushes and the welcome guide. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /**
     * first_pop_service false marks consent as given. The await reads with default true, so a
     * missing key does not pass.
     */
    private static void consentGiven() throws InterruptedException {
        RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", false);
        await(() -> !RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", true));
    }

    /**
     * Pops the next started activity from the shadow, so each call uses up one intent; fails the
     * test when nothing was started.
     */
    private static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    /** S1: agreeing stores the consent and goes on to the splash ad; cancelling closes and asks again. */
    @Test
    public void consentDialog() throws Exception {
        // true makes the launcher show the consent dialog; the await reads with default false, so
        // only the written value passes.
        RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", true);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", false));
        Activity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling finishes the launcher and leaves consent unanswered, so a fresh launcher
        // shows the dialog again.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertTrue(first.isFinishing());

        Activity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        // The identity check proves the second launcher opened a dialog of its own.
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.okBtn).performClick();
        assertEquals(AdMainActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        // Agreeing stores first_pop_service false, asynchronously.
        await(() -> !RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", true));
        // O1: the app's other work starts with the consent, the pedometer among it.
        List<String> services = new ArrayList<>();
        // Drains every service started on the application: the loop condition both fetches the
        // next intent and stops at null.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(PedometerStepService.class.getName()));
    }

    /** S2: the city comes from the last known location through location_area. */
    @Test
    public void cityFromLocation() throws Exception {
        // Consent first, otherwise the launcher stops at the dialog.
        consentGiven();
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location and plants a last known network fix at 31.31, 120.6, which resolves
        // to 320500, 苏州市; clearing the region code lets await see the new value.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location suzhou = new Location(LocationManager.NETWORK_PROVIDER);
        suzhou.setLatitude(31.31);
        suzhou.setLongitude(120.6);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, suzhou);
        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode(null);

        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode() != null);
        assertEquals("320500", ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode());
        assertEquals("苏州市", ResourcePreloadUtil.getPreload().getLocationModel().getAddress());
    }

    /** S3: the splash ad counts down and then opens the tabs; S4: tapping it counts a click and opens the tabs (each showing counts a view). */
    @Test
    public void splashAdCountdownAndTap() throws Exception {
        // guideWel2 true marks the guide as seen, so the countdown opens the tabs and not the
        // guide.
        RxDataStoreUtil.getRxDataStoreUtil().put("guideWel2", true);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("guideWel2", false));
        Activity ad = Robolectric.buildActivity(AdMainActivity.class).setup().get();
        // After 1.5 the skip label shows; after 4 more, 5.5 in all, the countdown has started
        // ActivityTab.
        settle(1.5);
        assertTrue(((TextView) ad.findViewById(R.id.ad_skip)).getText().toString().contains("跳过"));
        settle(4);
        assertEquals(ActivityTab.class.getName(), nextStarted(ad).getComponent().getClassName());

        // A second showing, tapped after 1, counts one click; with the first showing, ad 0 has 2
        // views.
        Activity tapped = Robolectric.buildActivity(AdMainActivity.class).setup().get();
        settle(1);
        tapped.findViewById(R.id.ad_image).performClick();
        assertEquals(ActivityTab.class.getName(), nextStarted(tapped).getComponent().getClassName());
        // The counters live in the server's data and change as requests arrive, so the test waits
        // for the click before reading the views.
        await(() -> server.data().getAsJsonArray("ads").get(0).getAsJsonObject().get("clicks").getAsInt() == 1);
        assertEquals(2, server.data().getAsJsonArray("ads").get(0).getAsJsonObject().get("views").getAsInt());
    }

    /** S9: an xamapp:// link opens its item through the splash ad. */
    @Test
    public void linkOpensItsItem() throws Exception {
        consentGiven();
        // The link carries the article id a1, which must reach the next activity in its NewsModel
        // extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xamapp://xamapp/0/a1/0"));
        Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        NewsModel model = (NewsModel) nextStarted(main).getSerializableExtra("model");
        assertEquals("a1", model.getId());
    }

    /** S1, S9: a new install opened through a link asks for consent before anything opens. */
    @Test
    public void linkOnNewInstallAsksConsent() throws Exception {
        RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", true);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", false));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xamapp://xamapp/0/a1/0"));
        Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // With consent pending nothing is started and the dialog waits.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Leaves consent given for the tests that follow.
        consentGiven();
    }

    /** S10: the push "data" extra: news, activity, certificate, an unknown type, bad JSON. */
    @Test
    public void pushDataExtra() throws Exception {
        consentGiven();
        // Each row pairs a push JSON with the expected model: the model's id; null for the
        // certificate row, whose image URL is checked instead; or empty for no model at all. The
        // unknown type expects the path as the id.
        String[][] cases = {
                {"{\"type\":\"news\",\"data\":{\"id\":\"a2\",\"type\":0}}", "a2"},
                {"{\"type\":\"activity\",\"data\":{\"id\":\"act1\"}}", "act1"},
                {"{\"type\":\"certificate\",\"data\":{\"certificateUrl\":\"http://127.0.0.1/c.png\"}}", null},
                {"{\"type\":\"other\",\"data\":{\"id\":\"x\"}}", "/my/setting/fgt"},
                {"not json", ""},
        };
        for (String[] c : cases) {
            // Every case, even text that is not JSON, must still open AdMainActivity first.
            Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", c[0]);
            Activity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
            Intent next = nextStarted(main);
            assertEquals(c[0], AdMainActivity.class.getName(), next.getComponent().getClassName());
            NewsModel model = (NewsModel) next.getSerializableExtra("model");
            if (c[1] == null) {
                assertEquals(c[0], "http://127.0.0.1/c.png", model.getImagesModel().get(0).getImageUrl());
            } else if (c[1].isEmpty()) {
                assertEquals(c[0], null, model);
            } else {
                assertEquals(c[0], c[1], model.getId());
            }
        }
    }

    /** S8: a new install goes consent, splash, the welcome guide; its last page opens the tabs and is remembered, so the next start goes splash, tabs. */
    @Test
    public void welcomeGuide() throws Exception {
        // Sets up a new install: consent pending and guide unseen, both awaited together.
        RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", true);
        RxDataStoreUtil.getRxDataStoreUtil().put("guideWel2", false);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", false)
                && !RxDataStoreUtil.getRxDataStoreUtil().getBoolean("guideWel2", true));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The splash is built from the intent the accepted launcher started, so it sees what the
        // launcher passed on.
        Activity splash = Robolectric.buildActivity(AdMainActivity.class, nextStarted(main)).setup().get();
        // 5.5 covers the splash countdown, as in splashAdCountdownAndTap.
        settle(5.5);
        Intent guide = nextStarted(splash);
        assertEquals(ActivityWelcome.class.getName(), guide.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(ActivityWelcome.class, guide).setup().get();
        Start.enterFromGuide(welcome);
        assertEquals(ActivityTab.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Leaving the guide stores guideWel2 true, which the second start depends on.
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("guideWel2", false));

        // Second start: consent is stored, so the launcher goes straight to the splash, and its
        // countdown now opens the tabs instead of the guide.
        Activity next = Robolectric.buildActivity(AdMainActivity.class, nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get())).setup().get();
        settle(5.5);
        assertEquals(ActivityTab.class.getName(), nextStarted(next).getComponent().getClassName());
    }

    /** O2: at start the old version's saved login is migrated once: its token fetches the user, who is then kept. */
    @Test
    public void oldLoginIsMigrated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder name = new StringBuilder();
        // The old database's file name is the lowercase hex MD5 of newsRoomDB, two digits per
        // byte; it gets one user row holding token-u1.
        for (byte b : MessageDigest.getInstance("MD5").digest("newsRoomDB".getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), name.toString()), null);
        old.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, token TEXT)");
        old.execSQL("INSERT INTO user (token) VALUES (?)", new Object[]{"token-u1"});
        old.close();
        // compatibility_1 marks the migration as done; removing it and awaiting false lets init
        // run the migration again.
        RxDataStoreUtil.getRxDataStoreUtil().delete("compatibility_1");
        await(() -> !RxDataStoreUtil.getRxDataStoreUtil().getBoolean("compatibility_1", false));
        // init reads the old token, fetches that user from the server and saves it under
        // APP_LOGIN_USER_INFO; the nickname 小张 comes from the server data.
        CompatibilityUtil.getUTIL().init(app);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) != null);
        assertEquals("小张", ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
        // The done flag is set again once the migration finishes.
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("compatibility_1", false));
        // Clears the user from the shared preload so later tests do not see it.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }
}
