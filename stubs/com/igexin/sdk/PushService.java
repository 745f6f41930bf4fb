// Stand-in for the push SDK's host service, com.igexin.sdk.PushService (not served): the Service the app subclasses and declares so the SDK has a component to run in; a message pushed to the device arrives here.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;

/**
 * Service the push SDK runs in. The stand-in keeps no connection to a push server: a message is
 * pushed by starting this service with the extra "payload" (the message text, e.g.
 * {@code adb shell am startservice -n <app>/<service> --es payload '{...}'}), with optional
 * "taskid" and "messageid"; PushManager hands it to the app's callback service. No binding.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("payload") != null) {
            String taskId = intent.getStringExtra("taskid");
            String messageId = intent.getStringExtra("messageid");
            PushManager.getInstance().deliverMessage(taskId == null ? "task-" + startId : taskId,
                    messageId == null ? "message-" + System.currentTimeMillis() : messageId,
                    intent.getStringExtra("payload").getBytes(StandardCharsets.UTF_8));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
