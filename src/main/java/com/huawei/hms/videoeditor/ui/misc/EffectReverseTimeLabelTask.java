/*
 * Runnable that writes a formatted playback time into the startTime view of one of two activities;
 * all three inputs are fixed at construction, and because run only sets view text it must run on
 * the thread that owns those views.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.solvalin.videoextract.databinding.ActivityEffectPanelBinding;
import com.solvalin.videoextract.databinding.ActivityVideoDaohwBinding;
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity;
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity;

/**
 * Shows the play position (timeline ms as mm:ss) in the start-time label of the screen chosen by
 * {@code type}: 1 the effect panel, 3 the reverse screen.
 */
public final class EffectReverseTimeLabelTask implements Runnable {
    public final int type;
    public final long time;
    public final Object activity;

    public EffectReverseTimeLabelTask(int type, long time, Object activity) {
        this.type = type;
        this.time = time;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The time is formatted once, before the branch, so both screens get the same text for the
        // same value.
        String text = TimeLabels.format(time);
        switch (type) {
            case 1:
                ((ActivityEffectPanelBinding) ((EffectPanelActivity) activity).getBinding()).startTime.setText(text);
                return;
            // Every type other than 1 lands here, not only 3, so the activity passed with it must
            // then be a VideoDaoHwActivity or the cast throws.
            default:
                ((ActivityVideoDaohwBinding) ((VideoDaoHwActivity) activity).getBinding()).startTime.setText(text);
                return;
        }
    }
}
