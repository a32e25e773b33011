/*
 * Drives a float playback-speed slider fixed to 1..100. setProgress clamps but doesn't round and
 * notifies no one, while drags produce whole numbers. In a drag, the touch listener hears true on
 * down and false on up or cancel, and each changed step in between goes to the progress listener.
 */
package com.solvalin.videoextract.ui.huawei.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Playback-speed slider. Progress is ten times the speed (1 = 0.1x, 10 = 1x, 100 = 10x); the
 * progress listener hears every step and the touch listener hears the drag start and end.
 */
public class SpeedBar extends View {
    public static final float MIN_PROGRESS = 1f;
    public static final float MAX_PROGRESS = 100f;

    /**
     * Starts at 10, which is 1x.
     */
    private float progress = 10f;
    private OnProgressChangedListener progressListener;
    private OnTouchListener aTouchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedBar(Context context) {
        this(context, null);
    }

    public SpeedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps but keeps fractions: 12.5 stays 12.5 until a drag rounds it. No listener is
        // called.
        this.progress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public void setaTouchListener(OnTouchListener listener) {
        this.aTouchListener = listener;
    }

    private float xOf(float value) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps 1..100 linearly onto the padded width. With 198 px usable and no padding, progress
        // 10 sits at x 18.
        return getPaddingLeft() + usable * (value - MIN_PROGRESS) / (MAX_PROGRESS - MIN_PROGRESS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GRAY);
        // Only the gray track and the thumb are drawn; there is no fill.
        canvas.drawLine(xOf(MIN_PROGRESS), cy, xOf(MAX_PROGRESS), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(progress), cy, cy / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag, then tells the touch listener the
                // drag started before the first step is applied.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (aTouchListener != null) {
                    aTouchListener.onTouch(true);
                }
                update(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                update(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point is the last step. The touch listener then hears false; there is
                // no separate final-value callback.
                update(event.getX());
                if (aTouchListener != null) {
                    aTouchListener.onTouch(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void update(float x) {
        float usable = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
        // For example, 198 px usable, no padding and x 100 give 1 + 100 / 198 × 99 = 51.
        float value = MIN_PROGRESS + (x - getPaddingLeft()) / usable * (MAX_PROGRESS - MIN_PROGRESS);
        // Clamped before rounding, so results are whole numbers from 1 to 100.
        value = Math.round(Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, value)));
        // Compares against the stored float, so a fractional value left by setProgress counts as
        // changed on the first step.
        if (value != progress) {
            progress = value;
            invalidate();
            if (progressListener != null) {
                progressListener.onProgressChanged(progress);
            }
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(float progress);
    }

    /** Told true when a drag starts and false when it ends. */
    public interface OnTouchListener {
        void onTouch(boolean touching);
    }
}
