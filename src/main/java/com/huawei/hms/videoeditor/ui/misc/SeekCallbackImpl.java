package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity;

/**
 * Starts playback once a seek has finished; type 6 is the duration trim screen, played from its
 * position to its total duration.
 */
public final class SeekCallbackImpl implements HuaweiVideoEditor.SeekCallback {
    public final int type;
    public final VideoCutTimeHwActivity activity;

    public SeekCallbackImpl(int type, VideoCutTimeHwActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSeekFinished() {
        HuaweiVideoEditor editor = activity.getMEditor();
        if (editor != null) {
            editor.playTimeLine(activity.getMCurrenttime(), activity.getMTotalDuration());
        }
    }
}
