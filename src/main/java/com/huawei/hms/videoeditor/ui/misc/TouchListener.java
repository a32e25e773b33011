/*
 * Callback contract for touch handling: raw MotionEvent down, move and up; gesture callbacks for
 * press, long press, scroll, fling, double tap and scaling; position updates as HVEPosition2D;
 * plus reset and per-axis scroll enabling.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.MotionEvent;

import com.huawei.hms.videoeditor.sdk.bean.HVEPosition2D;

public interface TouchListener {
    void reset();

    void setScrollEnabled(boolean horizontal, boolean vertical);

    void onTouchDown(MotionEvent event);

    void onTouchUp(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onPositionChanged(HVEPosition2D position);

    void onDown();

    void onLongPress();

    void onScroll(float distanceX, float distanceY);

    void onDoubleTap();

    void onFling(float velocityX, float velocityY);

    void onScaleBegin();

    void onScaleEnd();
}
