// Stand-in for the push SDK's entry point, com.igexin.sdk.PushManager (not served): no push server; it keeps the switch and a client id on the device and hands the id, and each message pushed to its PushService, to the app's callback service.
package com.igexin.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Push SDK entry. The stand-in connects to no server: initialize gives this device a client id
 * (made once, then kept) and, once a callback service is registered, sends it there
 * (onReceiveClientId). The push switch is kept across restarts like the SDK's own.
 */
public class PushManager {

    private static final String TAG = "PushManager";

    private static final String PREFS_NAME = "push_sdk_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_PUSH_ON = "push_on";

    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;

    private Class<? extends GTIntentService> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK. Calling it again does nothing new, except sending the client id once more
     * if a callback service is registered.
     */
    public void initialize(Context context) {
        appContext = context.getApplicationContext();
        deliverClientId();
    }

    /**
     * The service that receives the SDK's callbacks. It may be registered before or after
     * initialize; the client id goes to it once both have happened.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentServiceClass = serviceClass;
        if (isInitialized()) {
            deliverClientId();
        }
    }

    public void turnOnPush(Context context) {
        getPreferences(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
    }

    /**
     * Stops messages from being delivered until turnOnPush; remembered across restarts.
     */
    public void turnOffPush(Context context) {
        getPreferences(context).edit().putBoolean(KEY_PUSH_ON, false).apply();
    }

    /**
     * Whether the system lets this app post notifications.
     */
    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page where the user allows this app's notifications.
     */
    public void openNotification(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no notification settings page", e);
        }
    }

    /**
     * Reports what the app did with a message (actionId, e.g. 60002). The stand-in has no server
     * to report to; it accepts the report once the SDK is started and both ids are given.
     *
     * @return true when the report was accepted
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        boolean accepted = isInitialized() && !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(messageId);
        Log.d(TAG, "feedback " + actionId + " for task " + taskId + ", message " + messageId + (accepted ? "" : " not sent"));
        return accepted;
    }

    /**
     * Hands a pushed message (its payload as sent) to the callback service, as the SDK does with
     * a transmitted message; nothing is delivered before initialize, without a callback service,
     * or while push is off.
     *
     * @return true when the message was handed on
     */
    boolean deliverMessage(String taskId, String messageId, byte[] payload) {
        if (!isInitialized() || intentServiceClass == null || !getPreferences(appContext).getBoolean(KEY_PUSH_ON, true)) {
            return false;
        }
        GTTransmitMessage message = new GTTransmitMessage(null, appContext.getPackageName(), getClientId(), taskId, messageId, payload);
        Intent intent = new Intent(appContext, intentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_MESSAGE_DATA);
        intent.putExtra(GTIntentService.EXTRA_VALUE, message);
        return appContext.startService(intent) != null;
    }

    private boolean isInitialized() {
        return appContext != null;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The client id of this install: made the first time, then read back.
     */
    private String getClientId() {
        SharedPreferences preferences = getPreferences(appContext);
        String clientId = preferences.getString(KEY_CLIENT_ID, null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    private void deliverClientId() {
        if (intentServiceClass == null) {
            return;
        }
        Intent intent = new Intent(appContext, intentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_CLIENT_ID);
        intent.putExtra(GTIntentService.EXTRA_VALUE, getClientId());
        try {
            appContext.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // A process started in the background may not start services (Android 8+); the id is
            // sent again on the next initialize.
            Log.w(TAG, "client id not delivered", e);
        }
    }
}
