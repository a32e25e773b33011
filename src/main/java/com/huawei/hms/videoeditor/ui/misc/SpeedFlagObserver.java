package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import androidx.lifecycle.Observer;

import com.solvalin.videoextract.databinding.ActivityVideoStepHwBinding;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;

/**
 * "isSpeed" on the speed screen (type 6): the custom curve editor was closed, so its container
 * hides and the speed controls show again.
 */
public final class SpeedFlagObserver implements Observer<Object> {
    public final int type;
    public final VideoStepHwActivity activity;

    public SpeedFlagObserver(int type, VideoStepHwActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ActivityVideoStepHwBinding binding = (ActivityVideoStepHwBinding) activity.getBinding();
        binding.quxian.setVisibility(View.GONE);
        binding.changui.setVisibility(View.VISIBLE);
    }
}
