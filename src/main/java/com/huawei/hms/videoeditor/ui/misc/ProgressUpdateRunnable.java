/*
 * When run, formats a fixed timeline position captured at construction into the activity's
 * start-time label.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;

/**
 * Shows the play position (timeline ms as mm:ss) in the start-time label; type 4 is the speed
 * screen, the only one using it.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int type;
    public final long time;
    public final VideoStepHwActivity activity;

    public ProgressUpdateRunnable(int type, long time, VideoStepHwActivity activity) {
        this.type = type;
        this.time = time;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // UTC stops the formatter from adding the device's zone offset, so 65000 ms shows as
        // 01:05; minutes wrap past an hour, so 3660000 ms shows as 01:00.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        activity.getBinding().startTime.setText(format.format(time));
    }
}
