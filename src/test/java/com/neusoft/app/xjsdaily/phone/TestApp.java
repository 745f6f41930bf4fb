package com.neusoft.app.xjsdaily.phone;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.code.utils.RxDataStoreUtil;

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
        // The settings DataStore outlives each test's Application: a user logged in by one test
        // would be restored at the next test's start.
        RxDataStoreUtil.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
        while (!RxDataStoreUtil.getRxDataStoreUtil().getString("APP_LOGIN_USER_INFO").isEmpty()) {
            Thread.yield();
        }
        ARouter.openDebug(); // destroy() only works in debug mode
        ARouter.getInstance().destroy();
    }
}
