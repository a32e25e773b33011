/*
 * Handles taps on the speed screen, choosing the branch by the action index fixed at construction:
 * 0 toggles playback, 1 opens the general speed mode, and any other value starts the export or,
 * for users past the limit, the reward prompt. The play branch keeps activity.isPlaying and the
 * button's selected state in step and seeks the editor. It leaves the start of playback to
 * SpeedPlayAfterSeekCallback, which runs once the seek completes. Pausing goes straight to the
 * editor.
 */
package com.huawei.hms.videoeditor.ui.p;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.misc.ConfigStore;
import com.huawei.hms.videoeditor.ui.misc.CounterUtils;
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity.ReviewPromptCallback;

/**
 * Click handler for the controls of {@link VideoStepHwActivity}; the action index selects the control.
 */
public final class SpeedScreenClickListener implements View.OnClickListener {
    /**
     * The action index.
     */
    public final int a;

    /**
     * The Activity.
     */
    public final VideoStepHwActivity b;

    /**
     * Instantiates a new View click handler.
     *
     * @param target the target
     * @param action the action
     */
    public SpeedScreenClickListener(VideoStepHwActivity target, int action) {
        this.a = action;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        VideoStepHwActivity activity = b;
        // The play state flips before the editor is touched, so the button shows the new state
        // even if the seek or pause fails.
        switch (a) {
            case 0: {
                // toggle play / pause
                activity.isPlaying ^= true;
                activity.getBinding().viewPlays.setSelected(activity.isPlaying);
                Long currentTime = activity.currentTime;
                HuaweiVideoEditor editor = activity.editor;
                // checkNotNull throws when the editor has not been created yet, so this branch
                // needs the editor before the first tap.
                Intrinsics.checkNotNull(editor);
                long duration = editor.getTimeLine().getDuration();
                // A position equal to the timeline duration means playback ended, so the next play
                // starts again from 0.
                if (currentTime != null && currentTime.longValue() == duration) {
                    activity.currentTime = 0L;
                }
                if (activity.isPlaying) {
                    // The end bound comes from activity.duration, which must already be set, or
                    // checkNotNull throws.
                    Long endTime = activity.duration;
                    Intrinsics.checkNotNull(endTime);
                    long end = endTime;
                    // For example, end 5000 and current 4980 leave 20 ms, which is under 33, so
                    // play restarts at 0.
                    Long startTime = activity.currentTime;
                    Intrinsics.checkNotNull(startTime);
                    // restart from the beginning when less than one frame is left
                    if (end - startTime < 33L) {
                        activity.currentTime = 0L;
                    }
                    HuaweiVideoEditor playEditor = activity.editor;
                    Intrinsics.checkNotNull(playEditor);
                    Long seekTime = activity.currentTime;
                    Intrinsics.checkNotNull(seekTime);
                    // Playback does not start here: the callback plays from currentTime to
                    // duration only after the editor finishes seeking.
                    playEditor.seekTimeLine(seekTime.longValue(), new SpeedPlayAfterSeekCallback(activity, 1));
                } else {
                    HuaweiVideoEditor pauseEditor = activity.editor;
                    Intrinsics.checkNotNull(pauseEditor);
                    pauseEditor.pauseTimeLine();
                }
                return;
            }
            case 1:
                activity.showGeneralSpeedMode();
                return;
            default: {
                // Any login status other than exactly UserIsVip, compared case-sensitively, counts
                // as not VIP, and that includes the UserNotLogin default.
                boolean notVip = !StringsKt.equals(ConfigStore.getString("LoginSatus", "UserNotLogin"), "UserIsVip", false);
                int usedTimes = CounterUtils.getCount("VIDEO_TAG_STEP");
                // When MAX_TIMES is unset the limit is 2, so with two uses recorded a non-VIP tap
                // gets the prompt, while a VIP tap exports at any count.
                Integer maxTimes = ConfigStore.getInt("MAX_TIMES");
                // non-VIP users who reached the usage limit get the prompt first
                if (usedTimes >= (maxTimes != null ? maxTimes.intValue() : 2) && notVip) {
                    // On this path startProcessing is not called here; only the callback given to
                    // the prompt receives control.
                    new RewardAdDialog(activity, "VIDEO_TAG_STEP_WT", "VIDEO_TAG_STEP", new ReviewPromptCallback(activity));
                } else {
                    // Under the limit, or for a VIP user, export starts directly, and the use
                    // count is not changed in this method.
                    activity.exportVideo2();
                }
                return;
            }
        }
    }
}
