/*
 * Applies a released volume slider position to the VolumePanelFragment held as target, both as the
 * slider's progress and as a volume scaled by 0.01.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;

/**
 * The volume panel's slider release (type 11): applies the chosen volume, progress 100 = volume 1.
 * The crop screen's first seek (type 5) is DispatchingListener's.
 */
public final class VolumePanelSeekListener implements MySeekBar.OnSeekChangedListener {
    public final int type;
    public final Object target;

    public VolumePanelSeekListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSeekChanged(int progress) {
        // The cast runs for every type, so target must be a VolumePanelFragment whatever type
        // holds.
        VolumePanelFragment fragment = (VolumePanelFragment) target;
        fragment.setProgress(progress);
        // Progress 50 becomes 0.5 and 150 becomes 1.5, and nothing here clamps the value.
        fragment.applyVolume(progress * 0.01f);
    }
}
