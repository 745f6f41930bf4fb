package com.lorronex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls sideways, one pass at a time.
 * <p>
 * setMyContext sets the text, setMySpeed and setL2r the speed and direction, and startScroll(time)
 * starts a pass: the text is shown from its start, waits time milliseconds (a negative time means
 * no wait), then moves until it has left the view completely. A text that fits the view does not
 * move; its pass ends after the wait. When a pass ends, the text goes back to its start position,
 * isRun() turns false and the {@link MarqueeEvent} is told through stop(). stopScroll ends a
 * running pass early in the same way, so stop() is also called then.
 * <p>
 * The text only moves while the view is attached to a window; a pass of a detached view (for
 * example a recycled list row) is paused and resumes when the view is attached again.
 */
public class MarqueeTextView extends TextView {

    /**
     * Told when a pass ends, either at its natural end or through stopScroll. isRun() is already
     * false when stop() is called, and the listener may start a new pass from there.
     */
    public interface MarqueeEvent {
        void stop();
    }

    /** Time between two steps of the text, about one frame. */
    private static final long FRAME_DELAY = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    private MarqueeEvent marqueeEvent;
    private int mySpeed = 1;
    private boolean l2r = false;
    private boolean run = false;
    /** True while a running pass waits for the view to be attached again. */
    private boolean paused = false;
    /** True until the first step of the pass, i.e. while the start wait is not over yet. */
    private boolean waiting = false;
    private long startDelay = 0;
    /** Horizontal shift of the text from its start position, in pixels. */
    private float offset = 0;

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
    }

    /**
     * Sets the text to scroll. A null text shows nothing. The text is put back at its start
     * position; a running pass goes on with the new text.
     */
    public void setMyContext(String text) {
        offset = 0;
        setText(text == null ? "" : text);
        invalidate();
    }

    /**
     * Speed of the text in density-independent pixels per frame (about 60 frames a second).
     * Values below 1 are taken as 1.
     */
    public void setMySpeed(int speed) {
        this.mySpeed = Math.max(1, speed);
    }

    /**
     * Direction of the text: true moves it from left to right, false (the default) from right to
     * left.
     */
    public void setL2r(boolean l2r) {
        this.l2r = l2r;
    }

    public void setMarqueeEvent(MarqueeEvent marqueeEvent) {
        this.marqueeEvent = marqueeEvent;
    }

    /**
     * Starts a pass after time milliseconds (negative means at once). A pass that is already
     * running is restarted from the start position without telling the listener.
     */
    public void startScroll(int time) {
        handler.removeCallbacks(stepRunnable);
        offset = 0;
        run = true;
        waiting = true;
        startDelay = Math.max(0, time);
        invalidate();
        if (isAttachedToWindow()) {
            paused = false;
            handler.postDelayed(stepRunnable, startDelay);
        } else {
            paused = true;
        }
    }

    /**
     * Ends the running pass, puts the text back at its start and tells the listener. Does nothing
     * when no pass is running.
     */
    public void stopScroll() {
        handler.removeCallbacks(stepRunnable);
        offset = 0;
        paused = false;
        waiting = false;
        invalidate();
        if (run) {
            run = false;
            if (marqueeEvent != null) {
                marqueeEvent.stop();
            }
        }
    }

    /**
     * Whether a pass is running (waiting to start, moving, or paused while detached).
     */
    public boolean isRun() {
        return run;
    }

    private void step() {
        if (!run) {
            return;
        }
        if (!isAttachedToWindow()) {
            paused = true;
            return;
        }
        waiting = false;
        float textWidth = getPaint().measureText(getText().toString());
        int visibleWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean finished;
        if (textWidth <= visibleWidth) {
            // Fits: nothing to scroll, the pass ends after the wait.
            finished = true;
        } else {
            float stepPx = mySpeed * getResources().getDisplayMetrics().density;
            if (stepPx < 1) {
                stepPx = 1;
            }
            if (l2r) {
                offset += stepPx;
                finished = offset >= visibleWidth;
            } else {
                offset -= stepPx;
                finished = offset + textWidth <= 0;
            }
        }
        if (finished) {
            offset = 0;
            run = false;
            invalidate();
            if (marqueeEvent != null) {
                marqueeEvent.stop();
            }
        } else {
            invalidate();
            handler.postDelayed(stepRunnable, FRAME_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (run && paused) {
            paused = false;
            handler.removeCallbacks(stepRunnable);
            handler.postDelayed(stepRunnable, waiting ? startDelay : FRAME_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(stepRunnable);
        if (run) {
            paused = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Draws the text itself, on one line, shifted by the current offset and centred vertically
     * inside the padding. The background is drawn by View as usual.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = top + (bottom - top) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.save();
        canvas.clipRect(left + getScrollX(), top + getScrollY(), right + getScrollX(), bottom + getScrollY());
        canvas.drawText(text.toString(), left + offset, baseline, paint);
        canvas.restore();
    }
}
