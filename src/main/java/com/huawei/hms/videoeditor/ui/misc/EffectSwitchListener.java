/*
 * Reacts to one checkbox of the adjust screen by recolouring its text and adding or removing an
 * effect name in the activity's audioEffects or videoEffects list. Each listener is bound to one
 * option index at construction, while the lists belong to the activity and so are changed by every
 * listener of the screen.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.widget.CompoundButton;

import com.solvalin.videoextract.ui.video.VideoAdjustActivity;
import com.xiaoyin.nowatermk.R;

/**
 * The second row of options of the adjust screen: 0 mutes, 1 brightens, 4 plays faster (and
 * clears "slower"), 5 mirrors; 2 and 3 only mark their choice. A checked option shows in the
 * accent colour.
 */
public final class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public final VideoAdjustActivity activity;

    public EffectSwitchListener(VideoAdjustActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VideoAdjustActivity activity = this.activity;
        // The colour is set before the switch, so options 2 and 3 still change colour even though
        // their case does nothing else.
        buttonView.setTextColor(activity.getColor(isChecked ? R.color.color_FFA42D : R.color.app_black));
        switch (index) {
            case 0:
                toggle(activity.audioEffects, "jingyin", isChecked);
                return;
            case 1:
                toggle(activity.videoEffects, "liangdu", isChecked);
                return;
            case 4:
                // Only checking clears viewVideoMf; unchecking this option leaves the other box as
                // it is.
                if (isChecked) {
                    activity.getBinding().viewVideoMf.setChecked(false);
                }
                // kuaifang goes into both the video and the audio list, so the two lists stay in
                // step for this option.
                toggle(activity.videoEffects, "kuaifang", isChecked);
                toggle(activity.audioEffects, "kuaifang", isChecked);
                return;
            case 5:
                toggle(activity.videoEffects, "fanzhuan", isChecked);
                return;
            default:
                return;
        }
    }

    /**
     * Removing before adding keeps a single copy of the name when the same box is checked twice;
     * removing a name that is absent changes nothing, so unchecking an effect that was never added
     * leaves the list as it was.
     */
    private static void toggle(java.util.ArrayList<String> effects, String name, boolean on) {
        effects.remove(name);
        if (on) {
            effects.add(name);
        }
    }
}
