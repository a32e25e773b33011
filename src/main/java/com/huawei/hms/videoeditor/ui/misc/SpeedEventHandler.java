/*
 * A drag on the speed bar works in two steps. On release, the timeline's new duration is read into
 * the activity, and a seek to the current clip's start is made with a new handler of type 2. That
 * handler's onSeekFinished then plays the clip's span. Touch and release both do nothing without
 * an editor.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.solvalin.videoextract.databinding.ActivityVideoStepHwBinding;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.huawei.seekbar.SpeedBar;

/**
 * Speed screen: type 0 hears the speed bar's drag (playback pauses when it starts; when it ends
 * the new length is shown and the clip is played from its start); type 2 hears the end of a seek
 * to the clip's start and plays the clip.
 */
public final class SpeedEventHandler implements SpeedBar.OnTouchListener, HuaweiVideoEditor.SeekCallback {
    public final VideoStepHwActivity activity;
    public final int type;

    public SpeedEventHandler(VideoStepHwActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onTouch(boolean touching) {
        HuaweiVideoEditor editor = activity.editor;
        if (editor == null) {
            return;
        }
        ActivityVideoStepHwBinding binding = activity.getBinding();
        if (touching) {
            // Playback stays stopped for the whole drag; isPlaying and the unselected play button
            // are set to match.
            editor.pauseTimeLine();
            activity.isPlaying = false;
            binding.viewPlays.setSelected(false);
            return;
        }
        HVETimeLine timeLine = editor.getTimeLine();
        // The duration is read again because the speed change alters the timeline's length; the
        // progress bar's max and the end label follow it.
        activity.duration = timeLine.getDuration();
        binding.prossBar.setMax((int) activity.duration);
        binding.endTime.setText(activity.getTimeFormat().format(activity.duration));
        HVEAsset asset = activity.getCurrentAsset();
        // Without a current asset, the release only updates the length, and nothing seeks or
        // plays.
        if (asset != null) {
            editor.seekTimeLine(asset.getStartTime(), new SpeedEventHandler(activity, 2));
        }
    }

    @Override
    public final void onSeekFinished() {
        HVEAsset asset = activity.getCurrentAsset();
        HuaweiVideoEditor editor = activity.editor;
        if (asset != null && editor != null) {
            editor.playTimeLine(asset.getStartTime(), asset.getEndTime());
        }
    }
}
