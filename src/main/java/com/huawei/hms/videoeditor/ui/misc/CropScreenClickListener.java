/*
 * Routes the crop screen's buttons by the action code given at construction. The rotate action
 * steps the activity's rotation by 90 degrees. The play action reads the editor's timeline: it
 * either pauses, or plays to the end, and it keeps playbtn's selected state in step with what it
 * started.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.databinding.ActivityCropNewBinding;
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;

/**
 * Buttons of the crop screen: 0 turns the video a quarter clockwise, 1 closes the screen, 2 plays
 * or pauses.
 */
public final class CropScreenClickListener implements View.OnClickListener {
    public final VideoCutSizeHwActivity activity;
    public final int action;

    public CropScreenClickListener(VideoCutSizeHwActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The rotation wraps around, e.g. 270 + 90 = 360 % 360 = 0, so it cycles through
                // 0, 90, 180 and 270.
                activity.applyRotation((activity.getRotation() + 90) % 360);
                return;
            case 1:
                activity.finish();
                return;
            default: {
                HuaweiVideoEditor editor = activity.getEditor();
                // With no editor or timeline yet, the play button does nothing.
                if (editor == null || editor.getTimeLine() == null) {
                    return;
                }
                ActivityCropNewBinding binding = activity.getBinding();
                if (activity.isPlaying()) {
                    editor.pauseTimeLine();
                    binding.playbtn.setSelected(false);
                } else {
                    long duration = editor.getTimeLine().getDuration();
                    long start = editor.getTimeLine().getCurrentTime();
                    // A playhead at the end plays again from the start.
                    if (duration - start < 33) {
                        start = 0L;
                    }
                    binding.playbtn.setSelected(true);
                    // Plays from start to the end of the timeline.
                    editor.playTimeLine(start, duration);
                }
                return;
            }
        }
    }
}
