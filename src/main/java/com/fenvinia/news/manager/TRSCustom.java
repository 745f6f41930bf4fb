package com.fenvinia.news.manager;

import android.util.Log;

import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsModel;

/**
 * The app's analytics calls: page start and end of the detail screens, column taps, subscriptions
 * and shares. No analytics SDK is part of the app, so each call only writes the event to the log
 * under the tag "TRSCustom" and does nothing else. Null models are accepted.
 */
public class TRSCustom {
    private static final String TAG = "TRSCustom";

    private TRSCustom() {
    }

    /**
     * A detail screen became visible (its onResume).
     */
    public static void TRSOnPageStart(String pageName) {
        Log.d(TAG, "page start: " + pageName);
    }

    /**
     * A detail screen of a story left the foreground (its onPause).
     *
     * @param eventName what was viewed, e.g. "查看活动详情"
     */
    public static void TRSOnPageEnd(NewsModel model, String eventName, String pageName) {
        Log.d(TAG, "page end: " + pageName + " " + eventName + " " + describe(model));
    }

    /**
     * A detail screen left the foreground, with the detail the screen loaded (null while loading).
     *
     * @param eventName what was viewed, e.g. "查看新闻详情"
     */
    public static void TRSOnPageEnd(NewsDetailModel model, String eventName, String pageName) {
        Log.d(TAG, "page end: " + pageName + " " + eventName + " "
                + (model == null ? "(no detail)" : "id=" + model.getId() + " title=" + model.getTitle()));
    }

    /**
     * A column tab was selected.
     *
     * @param eventName e.g. "点击栏目"
     */
    public static void TRSOnEvent(NewsColumnModel column, String eventName) {
        Log.d(TAG, "event: " + eventName + " " + describe(column));
    }

    /**
     * A column was subscribed.
     */
    public static void TRSOnEvent(NewsColumnModel column) {
        Log.d(TAG, "event: subscribe column " + describe(column));
    }

    /**
     * An item (subscription number, service) was subscribed.
     */
    public static void TRSOnEvent(NewsModel model) {
        Log.d(TAG, "event: subscribe " + describe(model));
    }

    /**
     * A story was shared.
     *
     * @param eventName e.g. "新闻分享"
     * @param eventCode the event's code, e.g. "A0022"
     */
    public static void TRSOnEvent(NewsModel model, String eventName, String eventCode) {
        Log.d(TAG, "event: " + eventCode + " " + eventName + " " + describe(model));
    }

    private static String describe(NewsColumnModel column) {
        if (column == null) {
            return "(no column)";
        }
        return "id=" + column.getId() + " title=" + column.getTitle();
    }

    private static String describe(NewsModel model) {
        if (model == null) {
            return "(no item)";
        }
        return "id=" + model.getId() + " title=" + model.getTitle();
    }
}
