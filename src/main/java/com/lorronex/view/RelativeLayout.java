package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's own RelativeLayout, used as the root of several fragment layouts and named there
 * as com.lorronex.view.RelativeLayout. It behaves exactly like android.widget.RelativeLayout.
 */
public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
