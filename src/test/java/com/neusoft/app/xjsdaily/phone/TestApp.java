package com.neusoft.app.xjsdaily.phone;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The App under Robolectric (robolectric.properties: application=). ARouter keeps its route tables
 * and init flag in statics that outlive each test's Application, so undo ARouter.init after every test.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ARouter.openDebug(); // destroy() only works in debug mode
        ARouter.getInstance().destroy();
    }
}
