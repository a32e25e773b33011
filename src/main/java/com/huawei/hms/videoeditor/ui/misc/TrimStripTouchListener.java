/*
 * Touch listener that stops the trim screen's playback as soon as a finger lands on the strip. It
 * always returns false, so the strip's own touch handling still runs. It keeps the activity's
 * isPlaying flag and play button in step with the paused timeline.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.MotionEvent;
import android.view.View;

import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;

/**
 * Touch on the trim strip of the duration trim screen (type 0): playback pauses when a drag
 * starts, and the strip itself handles the touch.
 */
public final class TrimStripTouchListener implements View.OnTouchListener {
    public final int type;
    public final VideoCutTimeHwActivity activity;

    public TrimStripTouchListener(int type, VideoCutTimeHwActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN pauses, and move and up events pass through untouched. The mEditor null
        // check skips pausing when no editor exists yet.
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.isPlaying && activity.mEditor != null) {
            activity.mEditor.pauseTimeLine();
            activity.isPlaying = false;
            activity.getBinding().viewPlays.setSelected(false);
        }
        return false;
    }
}
