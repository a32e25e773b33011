package com.huawei.hms.videoeditor.ui.misc;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.solvalin.videoextract.databinding.ActivityVideoStepHwBinding;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;

/**
 * "reloadMainLane" on the speed screen (type 5): the main lane changed length, so the position
 * bar and the end label take the new timeline duration.
 */
public final class LaneReloadObserver implements Observer<Object> {
    public final int type;
    public final VideoStepHwActivity activity;

    public LaneReloadObserver(int type, VideoStepHwActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HuaweiVideoEditor editor = activity.editor;
        if (editor == null || editor.getTimeLine() == null) {
            return;
        }
        activity.duration = editor.getTimeLine().getDuration();
        ActivityVideoStepHwBinding binding = (ActivityVideoStepHwBinding) activity.getBinding();
        binding.prossBar.setMax((int) activity.duration);
        binding.endTime.setText(activity.getTimeFormat().format(activity.duration));
    }
}
