/*
 * Starts timeline playback once the editor reports that a seek has completed, so playback begins
 * only after the seek is done.
 */
package com.huawei.hms.videoeditor.ui.p;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;

/**
 * Speed screen (type 1): once the seek to the play position has finished, playback runs from there
 * to the end of the timeline.
 */
public final class SpeedPlayAfterSeekCallback implements HuaweiVideoEditor.SeekCallback {
    public final VideoStepHwActivity activity;
    public final int type;

    public SpeedPlayAfterSeekCallback(VideoStepHwActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onSeekFinished() {
        // The editor and both times are read when the seek finishes, not when the callback was
        // built; if the editor is null by then, nothing plays.
        HuaweiVideoEditor editor = activity.editor;
        if (editor != null) {
            editor.playTimeLine(activity.currentTime, activity.duration);
        }
    }
}
