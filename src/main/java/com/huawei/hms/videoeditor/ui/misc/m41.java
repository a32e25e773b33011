package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.solvalin.videoextract.databinding.ActivityCropNewBinding;
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity;
import com.solvalin.videoextract.ui.huawei.fragment.VolumePanelFragment;
import com.solvalin.videoextract.ui.huawei.seekbar.MySeekBar;

/**
 * Callbacks of two screens: type 5, the crop screen's first seek (restores the stored rotation on
 * the first clip and lays the crop frame out on it); type 11, the volume panel's slider release
 * (applies the chosen volume, progress 100 = volume 1).
 */
public final class m41 implements HuaweiVideoEditor.SeekCallback, MySeekBar.OnSeekChangedListener {
    public final int type;
    public final Object target;

    public m41(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSeekFinished() {
        VideoCutSizeHwActivity activity = (VideoCutSizeHwActivity) target;
        ((ActivityCropNewBinding) activity.getBinding()).videoseekbar.setProgress(0);
        HuaweiVideoEditor editor = activity.getEditor();
        HVETimeLine timeLine = editor == null ? null : editor.getTimeLine();
        if (timeLine == null) {
            return;
        }
        List<HVEAsset> assets = timeLine.getVideoLane(0).getAssets();
        if (assets == null || assets.isEmpty() || !(assets.get(0) instanceof HVEVisibleAsset)) {
            return;
        }
        HVEVisibleAsset asset = (HVEVisibleAsset) assets.get(0);
        if (activity.getMediaData() != null) {
            asset.setRotation(activity.getMediaData().getRotation());
        }
        activity.runOnUiThread(new RotateTask(7, activity, asset));
    }

    @Override
    public final void onSeekChanged(int progress) {
        VolumePanelFragment fragment = (VolumePanelFragment) target;
        fragment.setProgress(progress);
        fragment.applyVolume(progress * 0.01f);
    }
}
