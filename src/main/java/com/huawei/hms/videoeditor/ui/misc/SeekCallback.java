/*
 * Passed to a seek on the reverse editor. When the seek ends, it plays the timeline from
 * currentTime to duration. Both values are read from the activity at that moment, not when the
 * callback was made, and nothing happens without an editor.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;

/**
 * Starts the reverse screen's playback once the seek to its play position has finished.
 */
public final class SeekCallback implements HuaweiVideoEditor.SeekCallback {
    public final VideoDaoHwActivity activity;

    public SeekCallback(VideoDaoHwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeekFinished() {
        HuaweiVideoEditor editor = activity.editor;
        if (editor != null) {
            editor.playTimeLine(activity.currentTime, activity.duration);
        }
    }
}
