/*
 * Creates the app's notification channel on Android 8.0 and later and returns its id. The channel
 * is named after the app, with default importance, vibration, lights and public lock-screen
 * visibility. Older versions have no channels, so it returns null.
 */
package com.neusoft.app.xjsdaily.phone.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.neusoft.app.xjsdaily.phone.R;

public class NotificationManagerUtils {

    public static String createNotificationChannel(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name) + "通知";
            NotificationChannel channel = new NotificationChannel("channelId", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("channelDescription");
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so repeated
            // calls keep one channel.
            notificationManager.createNotificationChannel(channel);
            return "channelId";
        }
        return null;
    }
}
