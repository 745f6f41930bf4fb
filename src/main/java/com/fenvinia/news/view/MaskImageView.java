package com.fenvinia.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cover picture of a topic page: once showMask() is called, a translucent dark layer is drawn
 * over the picture so that the white title and description laid over it stay readable.
 */
public class MaskImageView extends AppCompatImageView {
    /** Black at about 40% opacity. */
    private static final int MASK_COLOR = Color.argb(0x66, 0, 0, 0);

    private boolean maskShown;

    public MaskImageView(Context context) {
        super(context);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showMask() {
        maskShown = true;
        invalidate();
    }

    public boolean isMaskShown() {
        return maskShown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskShown) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
