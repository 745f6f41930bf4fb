/*
 * Hands out notification ids from one shared counter; getID increments atomically, so concurrent
 * callers each get a distinct id, starting at 1.
 */
package com.fenvinia.common.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通知 id：每条推送通知取一个新的 id，通知逐条叠加而不互相覆盖
 */
public class NotificationID {
    private static final NotificationID NOTIFICATION_ID = new NotificationID();
    private final AtomicInteger id = new AtomicInteger(0);

    public static NotificationID getNotificationId() {
        return NOTIFICATION_ID;
    }

    public int getID() {
        return id.incrementAndGet();
    }
}
