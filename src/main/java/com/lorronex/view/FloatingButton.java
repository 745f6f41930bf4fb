package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating container, used for the floating ad on the news columns (its children, such as the
 * ad image and its close button, come from the layout). The user can drag it anywhere inside its
 * parent; when let go it slides to the nearer side edge of the parent.
 * <p>
 * Taps still reach the children (and this view's own click listener): a touch becomes a drag only
 * after it has moved farther than the touch slop.
 */
public class FloatingButton extends FrameLayout {

    private static final long SNAP_DURATION = 200;

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging = false;

    public FloatingButton(Context context) {
        this(context, null);
    }

    public FloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedBeyondSlop(ev)) {
                    beginDrag();
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedBeyondSlop(ev)) {
                    beginDrag();
                }
                if (dragging) {
                    moveTo(downTranslationX + ev.getRawX() - downRawX,
                            downTranslationY + ev.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    snapToEdge();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    snapToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startTouch(MotionEvent ev) {
        animate().cancel();
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        downTranslationX = getTranslationX();
        downTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        float dx = ev.getRawX() - downRawX;
        float dy = ev.getRawY() - downRawY;
        return dx * dx + dy * dy > touchSlop * touchSlop;
    }

    private void beginDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Moves to the given translation, kept so that the whole view stays inside the parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent != null) {
            float minX = -getLeft();
            float maxX = parent.getWidth() - getWidth() - getLeft();
            float minY = -getTop();
            float maxY = parent.getHeight() - getHeight() - getTop();
            translationX = clamp(translationX, minX, maxX);
            translationY = clamp(translationY, minY, maxY);
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    /** Slides horizontally to the left or right edge of the parent, whichever is nearer. */
    private void snapToEdge() {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        float target = centerX < parent.getWidth() / 2f
                ? -getLeft()
                : parent.getWidth() - getWidth() - getLeft();
        animate().translationX(target).setDuration(SNAP_DURATION).start();
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }
}
