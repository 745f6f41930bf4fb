// Stand-in for the push SDK's host service, com.igexin.sdk.PushService (not served): an empty Service the app subclasses and declares so the SDK has a component to run in.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the push SDK runs in. The stand-in keeps no connection, so it does nothing and allows
 * no binding.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
