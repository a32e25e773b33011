/*
 * Click handler for the mirror screen's play button and mirror button, with the action fixed at
 * construction. Both paths do nothing until the activity has an editor. Play flips the activity's
 * playing flag, resets the stored playhead when it is missing or at the end, then either seeks to
 * it with a DispatchingListener or pauses. Mirror flips the vertical mirror state of the current
 * asset when that asset is a video.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity;

/**
 * Clicks of the mirror screen: action 0 toggles playback, any other action flips the vertical
 * mirror of the current asset.
 */
public final class MirrorScreenClickListener implements View.OnClickListener {
    public final VideoMirroringActivity activity;
    public final int action;

    public MirrorScreenClickListener(VideoMirroringActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        VideoMirroringActivity activity = this.activity;
        HuaweiVideoEditor editor = activity.getEditor();
        if (editor == null) {
            return;
        }
        switch (action) {
            case 0: {
                // The flag flips before anything else, so the button state and the branch below
                // both see the new value.
                activity.setPlaying(!activity.isPlaying());
                activity.getBinding().viewPlays.setSelected(activity.isPlaying());
                long duration = editor.getTimeLine().getDuration();
                Long currentTime = activity.getCurrentTime();
                // A playhead at the end, or less than a frame before it, plays again from 0.
                if (currentTime == null || duration - currentTime < 33) {
                    activity.setCurrentTime(0L);
                }
                if (activity.isPlaying()) {
                    // Playback starts by seeking to the stored time, with DispatchingListener(7,
                    // activity) as the seek callback, rather than by a direct play call.
                    editor.seekTimeLine(activity.getCurrentTime(), new DispatchingListener(7, activity));
                } else {
                    editor.pauseTimeLine();
                }
                return;
            }
            default: {
                // A null current asset or one that is not a video leaves the click with no effect.
                if (!(activity.currentAsset instanceof HVEVideoAsset)) {
                    return;
                }
                HVEVideoAsset asset = (HVEVideoAsset) activity.currentAsset;
                // Each click toggles the vertical state only, so two clicks restore the original
                // picture.
                asset.setVerticalMirrorState(!asset.getVerticalMirrorState());
                // Seeking to the current time redraws the frame so the flip shows.
                editor.seekTimeLine(editor.getTimeLine().getCurrentTime());
                return;
            }
        }
    }
}
