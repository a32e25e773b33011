/*
 * Keeps the crop screen's start-time label in step with the seek bar. While the user drags, it
 * moves the editor's preview to the bar's position. When a touch begins during playback, it pauses
 * playback and clears playbtn's selected state.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.widget.SeekBar;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;

/**
 * Position bar of the crop screen: shows the position and, when the user drags, pauses and seeks
 * the preview there.
 */
public final class CropSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoCutSizeHwActivity activity;

    public CropSeekBarListener(VideoCutSizeHwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label updates on every change, including those not made by the user.
        activity.getBinding().starttime.setText(TimeLabels.format(progress));
        HuaweiVideoEditor editor = activity.getEditor();
        // Only user drags seek the preview; changes made in code leave the preview where it is.
        if (fromUser && editor != null) {
            editor.seekTimeLine(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        HuaweiVideoEditor editor = activity.getEditor();
        // Pausing at the start of a drag stops playback from moving the bar while the finger holds
        // it.
        if (activity.isPlaying() && editor != null) {
            editor.pauseTimeLine();
            activity.getBinding().playbtn.setSelected(false);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
