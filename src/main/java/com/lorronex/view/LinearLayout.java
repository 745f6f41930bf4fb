package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's own LinearLayout, named in layouts as com.lorronex.view.LinearLayout. It behaves
 * exactly like android.widget.LinearLayout.
 */
public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
