/*
 * A lifecycle-aware service that, on its first start, registers itself as a listener on the
 * device's step counter sensor, logs each reading, and unregisters when destroyed. The attached
 * PedometerStepObserver only logs the create and destroy events, so all sensor handling lives
 * here.
 */
package com.fenvinia.news.service;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.lifecycle.LifecycleService;

public class PedometerStepService extends LifecycleService implements SensorEventListener {

    private SensorManager mSensorManager;
    private final PedometerStepObserver pedometerStepObserver = new PedometerStepObserver();

    public PedometerStepService() {
        /*
         * 将观察者添加到服务的生命周期中
         * 这样就不用在生命周期回调中手动启动计步观察者
         * */
        getLifecycle().addObserver(pedometerStepObserver);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // 获取传感器管理服务
        if (mSensorManager == null) {
            // The surrounding null check makes registration run at most once per service instance,
            // so repeated onStart calls do not register the listener twice. If a manager is found
            // but there is no step counter, the field stays set and later starts do not retry.
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                // 获取计步器
                Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (sensor != null) {
                    mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy dispatches ON_DESTROY, so the observer's stop message is logged before
        // the listener is removed.
        super.onDestroy();
        if (mSensorManager != null) {
            // Unregistering with only the listener removes it from every sensor it was registered
            // on.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event != null && event.sensor != null && Sensor.TYPE_STEP_COUNTER == event.sensor.getType()) {
            // The step counter reports a running total since the last reboot, not the steps taken
            // since registration. A reading of 1234.0 is logged as the text "1234.0" because the
            // float is concatenated with an empty string.
            final float values = event.values[0];
            Log.d("计步数据", values + "");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
