/*
 * Draws and drives a horizontal integer slider. The range and anchor setters store values without
 * checks and only redraw; setProgress clamps into the range. Touches go through updateFromX, which
 * maps x to a rounded value and notifies the progress listener only when the value changes. In a
 * drag, the touch listener hears true on down; on up or cancel, the seek listener gets the final
 * value before the touch listener hears false.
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
 * Horizontal slider from minProgress to maxProgress. The track is filled from anchorProgress to the
 * thumb; dragging reports every step to the progress listener and the final value to the seek
 * listener when the finger lifts.
 */
public class MySeekBar extends View {
    /**
     * setMinProgress and setMaxProgress leave progress as it is; only setProgress and a drag clamp
     * it into the range.
     */
    private int minProgress = 0;
    private int maxProgress = 100;
    /**
     * Where the white fill starts. With anchor 50 and progress 20 the fill runs from 20 to 50, so
     * a centred anchor can show movement in both directions.
     */
    private int anchorProgress = 0;
    private int progress = 0;
    private OnProgressChangedListener onProgressChangedListener;
    private OnSeekChangedListener cSeekBarListener;
    private OnTouchListener cTouchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getAnchorProgress() {
        return anchorProgress;
    }

    public void setAnchorProgress(int anchorProgress) {
        this.anchorProgress = anchorProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps without calling any listener, so code can set the value without it being echoed
        // back. For example, 150 in 0..100 stores 100.
        this.progress = Math.max(minProgress, Math.min(maxProgress, progress));
        invalidate();
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    public void setcSeekBarListener(OnSeekChangedListener listener) {
        this.cSeekBarListener = listener;
    }

    public void setcTouchListener(OnTouchListener listener) {
        this.cTouchListener = listener;
    }

    private float thumbX(int value) {
        // The range is at least 1, so min equal to max doesn't divide by zero. For example, width
        // 200, no padding and range 0..100 map value 25 to x 50.
        int range = Math.max(1, maxProgress - minProgress);
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + usable * (value - minProgress) / range;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24dp, resolved against the parent's spec; width takes whatever the
        // spec allows.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GRAY);
        // Drawing order: the gray track over the whole range, then the white fill from anchor to
        // thumb, then the thumb with a radius of a quarter of the height.
        canvas.drawLine(thumbX(minProgress), cy, thumbX(maxProgress), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(thumbX(anchorProgress), cy, thumbX(progress), cy, paint);
        canvas.drawCircle(thumbX(progress), cy, cy / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar declines the gesture, leaving it to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (cTouchListener != null) {
                    cTouchListener.onTouch(true);
                }
                // Stops a scrolling parent from taking the drag as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                updateFromX(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point counts as a last step, so the seek listener gets the value under
                // the finger.
                updateFromX(event.getX());
                if (cSeekBarListener != null) {
                    cSeekBarListener.onSeekChanged(progress);
                }
                if (cTouchListener != null) {
                    cTouchListener.onTouch(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromX(float x) {
        // At least 1 px, so a view with no width yet doesn't divide by zero.
        float usable = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = (x - getPaddingLeft()) / usable;
        // For example, range 0..100, 200 px usable, no padding and x 101 give 50.5, which rounds
        // to 51. An x beyond either end is clamped on the next line.
        int value = Math.round(minProgress + fraction * (maxProgress - minProgress));
        value = Math.max(minProgress, Math.min(maxProgress, value));
        // Listeners hear only real changes, so several moves within one step make one call.
        if (value != progress) {
            progress = value;
            invalidate();
            if (onProgressChangedListener != null) {
                onProgressChangedListener.onProgressChanged(progress);
            }
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    /** Told the final progress when a drag ends. */
    public interface OnSeekChangedListener {
        void onSeekChanged(int progress);
    }

    /** Told true when a drag starts and false when it ends. */
    public interface OnTouchListener {
        void onTouch(boolean touching);
    }
}
