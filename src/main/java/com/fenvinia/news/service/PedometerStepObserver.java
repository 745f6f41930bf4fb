/*
 * Logs a start message when the observed lifecycle reaches ON_CREATE and a stop message at
 * ON_DESTROY, and does nothing else.
 */
package com.fenvinia.news.service;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PedometerStepObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void startPedometerStep() {
        Log.d("计步数据", "启动计步器");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void stopPedometerStep() {
        Log.d("计步数据", "停止计步器");
    }
}
