/*
 * Connects a TransparencyPanelActivity's opacity slider to the video editor. Each progress change
 * is stored in the activity, scaled and applied to the asset under the activity's currentTime, and
 * the timeline is then seeked to its own current time. When seeking finishes, playback restarts
 * from currentTime for the activity's duration. All state lives in the activity: opacity,
 * currentTime, duration and editor.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.solvalin.videoextract.ui.huawei.TransparencyPanelActivity;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;

public final class OpacitySeekListener implements MySeekBar.OnProgressChangedListener, HuaweiVideoEditor.SeekCallback {

    public final TransparencyPanelActivity activity;

    public OpacitySeekListener(TransparencyPanelActivity transparencyPanelActivity) {
        this.activity = transparencyPanelActivity;
    }

    @Override
    public final void onProgressChanged(int progress) {
        TransparencyPanelActivity transparencyPanelActivity = this.activity;
        transparencyPanelActivity.opacity = progress;
        // The slider value goes through divideFloat by 100.0f and roundTo with 2 before it reaches
        // setOpacityValue.
        float opacityValue = (float) AppLogger.roundTo(DivisionUtils.divideFloat(progress, 100.0f), 2);
        Long currentTime = transparencyPanelActivity.currentTime;
        // When no asset is found at currentTime, nothing else happens, not even the re-seek.
        HVEAsset findAssetAt = TimelineUtils.findAssetAt(currentTime);
        if (findAssetAt != null) {
            // Assets that are neither video nor image keep their opacity, but the timeline is
            // still re-seeked.
            if (findAssetAt instanceof HVEVideoAsset) {
                ((HVEVideoAsset) findAssetAt).setOpacityValue(opacityValue);
            } else if (findAssetAt instanceof HVEImageAsset) {
                ((HVEImageAsset) findAssetAt).setOpacityValue(opacityValue);
            }
            HuaweiVideoEditor huaweiVideoEditor = transparencyPanelActivity.editor;
            // A null editor or timeline skips only the re-seek. The opacity already set on the
            // asset stays.
            if (huaweiVideoEditor != null) {
                HVETimeLine timeLine = huaweiVideoEditor.getTimeLine();
                if (timeLine != null) {
                    HuaweiVideoEditor huaweiVideoEditor2 = transparencyPanelActivity.editor;
                    // The seek target is the timeline's own current time, so the playhead position
                    // does not move.
                    huaweiVideoEditor2.seekTimeLine(timeLine.getCurrentTime());
                }
            }
        }
    }

    @Override
    public final void onSeekFinished() {
        TransparencyPanelActivity transparencyPanelActivity = this.activity;
        HuaweiVideoEditor huaweiVideoEditor = transparencyPanelActivity.editor;
        Long currentTime = transparencyPanelActivity.currentTime;
        // The editor and currentTime must be set here, because this method checks neither for null
        // before unboxing and calling.
        long longValue = currentTime.longValue();
        Long duration = transparencyPanelActivity.duration;
        huaweiVideoEditor.playTimeLine(longValue, duration);
    }
}
