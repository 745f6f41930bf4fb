// Stand-in for the Android-PickerView library, com.bigkoo.pickerview (not served): the options picker's confirm callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the picked positions of the three wheels when the options picker is confirmed.
 */
public interface OnOptionsSelectListener {
    /**
     * @param options1 position on the first wheel
     * @param options2 position on the second wheel (0 when it has no items)
     * @param options3 position on the third wheel (0 when it has no items)
     * @param v the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
