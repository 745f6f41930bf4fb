/*
 * Wraps one list of activity entries with a getter and setter and no other logic.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Running activities, without paging.
 */
public class ActivityDataListEntity {
    /**
     * Null until set.
     */
    private List<ActivityEntity> activity;

    public List<ActivityEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityEntity> activity) {
        this.activity = activity;
    }
}
