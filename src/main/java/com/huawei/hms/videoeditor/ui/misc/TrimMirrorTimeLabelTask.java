/*
 * Runnable that writes one formatted play position into the start-time label of either the trim
 * screen or the mirror screen. The caller passes the screen as an untyped Object, and the code
 * casts it according to type. All fields are set once in the constructor, so each new position
 * needs a new task instance.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.databinding.ActivityVideoCutTimeHwBinding;
import com.solvalin.videoextract.databinding.ActivityVideoMirroringBinding;
import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;

/**
 * Shows the play position (timeline ms as mm:ss) in the start-time label of the screen chosen by
 * {@code type}: 3 the duration trim screen, 4 the mirror screen.
 */
public final class TrimMirrorTimeLabelTask implements Runnable {
    public final int type;
    public final long time;
    public final Object activity;

    public TrimMirrorTimeLabelTask(int type, long time, Object activity) {
        this.type = type;
        this.time = time;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The text is formatted once, before the branch, so both screens get the same TimeLabels
        // output for the same time.
        String text = TimeLabels.format(time);
        switch (type) {
            case 3:
                ((ActivityVideoCutTimeHwBinding) ((VideoCutTimeHwActivity) activity).getBinding()).startTime.setText(text);
                return;
            // Every type other than 3 is treated as the mirror screen, so activity must then be a
            // VideoMirroringActivity; otherwise the cast throws ClassCastException.
            default:
                ((ActivityVideoMirroringBinding) ((VideoMirroringActivity) activity).getBinding()).startTime.setText(text);
                return;
        }
    }
}
