// Stand-in for the Android-PickerView library, com.bigkoo.pickerview (not served): the date picker's confirm callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked day (at midnight, local time) when the date picker is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
