package com.neusoft.app.xjsdaily.phone.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.Screens.logIn;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.google.gson.JsonObject;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.service.PedometerStepService;
import com.neusoft.app.xjsdaily.phone.App;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import server.NewsServerRule;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /** Pushes a payload to the SDK's host service and runs the callback service it starts. */
    private static void push(String payload) {
        App app = (App) RuntimeEnvironment.getApplication();
        app.initPrivateComponent(); // push starts once the user has agreed (S2)
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(PushService.class, new Intent(app, PushService.class).putExtra("payload", payload))
                .create().startCommand(0, 1);
        Robolectric.buildService(IntentService.class, delivered(app)).create().startCommand(0, 2);
    }

    /** The next start of the app's push callback service. */
    private static Intent delivered(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !IntentService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return intent;
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** H1: the client id the SDK hands over once push starts is kept, and registered for the logged-in user when it is handed over again (the next start). */
    @Test
    public void clientIdIsKeptAndRegistered() throws Exception {
        logIn();
        RxDataStoreUtil.getRxDataStoreUtil().delete("app_push_client_id");
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id").isEmpty());
        App app = (App) RuntimeEnvironment.getApplication();
        app.initPrivateComponent(); // already done at start when the user agreed earlier
        Robolectric.buildService(IntentService.class, delivered(app)).create().startCommand(0, 1);
        await(() -> !RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id").isEmpty());
        String clientId = RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id");

        com.igexin.sdk.PushManager.getInstance().initialize(app);
        Robolectric.buildService(IntentService.class, delivered(app)).create().startCommand(0, 2);
        JsonObject u1 = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        await(() -> u1.has("pushId"));
        assertEquals(clientId, u1.get("pushId").getAsString());
    }

    /** H2: a pushed news item shows a notification whose tap opens the news detail while the app runs, MainActivity with the item when it does not. */
    @Test
    public void pushedNewsShowsNotificationAndRoutesTheTap() throws Exception {
        push("{\"x\":0,\"'type'\":\"news\",\"data\":{\"id\":\"a1\",\"type\":0,\"msg\":\"推送的新闻\"}}");
        await(() -> notifications().size() == 1);
        Notification shown = notifications().get(0);
        assertEquals("推送的新闻", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityNewsDetails.class.getName(), tap.getComponent().getClassName());

        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(new ArrayList<>());
        push("{\"type\":\"news\",\"data\":{\"id\":\"a2\",\"type\":0,\"msg\":\"第二条\"}}");
        await(() -> notifications().size() == 2);
        tap = shadowOf(notifications().get(1).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("a2", ((NewsModel) tap.getSerializableExtra("model")).getId());
    }

    /** H2: two pushes while the app does not run each keep their item, so tapping the first opens the first. */
    @Test
    public void eachNotificationKeepsItsItem() throws Exception {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(new ArrayList<>());
        push("{\"type\":\"news\",\"data\":{\"id\":\"a1\",\"type\":0,\"msg\":\"第一条\"}}");
        push("{\"type\":\"news\",\"data\":{\"id\":\"a2\",\"type\":0,\"msg\":\"第二条\"}}");
        await(() -> notifications().size() == 2);
        for (Notification shown : notifications()) {
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertEquals(text, "第一条".equals(text) ? "a1" : "a2", ((NewsModel) tap.getSerializableExtra("model")).getId());
        }
    }

    /** H2's rules: a payload without data shows nothing; a push type with no page shows a notification with no tap; push off delivers nothing. */
    @Test
    public void pushRules() throws Exception {
        push("{\"type\":\"news\"}");
        push("{\"type\":\"mall\",\"data\":{\"id\":\"m1\",\"msg\":\"商城\"}}");
        await(() -> notifications().size() == 1);
        assertNull(notifications().get(0).contentIntent);

        Application app = RuntimeEnvironment.getApplication();
        com.igexin.sdk.PushManager.getInstance().turnOffPush(app);
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(PushService.class, new Intent(app, PushService.class).putExtra("payload", "{}")).create().startCommand(0, 1);
        assertNull(shadowOf(app).getNextStartedService());
        com.igexin.sdk.PushManager.getInstance().turnOnPush(app);
    }

    /** O1: the pedometer service, once started, logs the step counter's total that the sensor reports. */
    @Test
    public void pedometerCountsSteps() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        Robolectric.buildService(PedometerStepService.class).create().startCommand(0, 1);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1234}).build());
        assertTrue(ShadowLog.getLogsForTag("计步数据").stream().anyMatch(log -> "1234.0".equals(log.msg)));
    }
}
