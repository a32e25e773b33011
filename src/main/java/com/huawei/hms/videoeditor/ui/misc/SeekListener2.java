/*
 * Both callbacks go through the activity's current asset. onProgressChanged picks that asset and
 * changes its speed, and onSeekFinished plays from its start time to its end time.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;
import com.solvalin.videoextract.ui.huawei.seekbar.SpeedBar;

/**
 * Speed screen callbacks. Type 0 hears the speed bar: its progress / 10 becomes the current clip's
 * speed (progress 10 = 1x). Type 2 hears the end of a seek to the clip's start and plays the clip.
 */
public final class SeekListener2 implements SpeedBar.OnProgressChangedListener, HuaweiVideoEditor.SeekCallback {
    public final VideoStepHwActivity activity;
    public final int type;

    public SeekListener2(VideoStepHwActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onProgressChanged(float progress) {
        // Example: progress 5 gives 0.5x and progress 20 gives 2x.
        activity.setCurrentSpeed(progress / 10f);
        // The asset is looked up again on every change, so a drag after the playhead has moved
        // changes the clip that is now under currentTime.
        activity.setCurrentAsset(TimelineUtils.findAssetAt(activity.currentTime));
        HVEAsset asset = activity.getCurrentAsset();
        // Only video assets change speed. A null or other asset keeps its speed, though the new
        // speed is still stored.
        if (asset instanceof HVEVideoAsset) {
            ((HVEVideoAsset) asset).changeSpeed(activity.getCurrentSpeed());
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
