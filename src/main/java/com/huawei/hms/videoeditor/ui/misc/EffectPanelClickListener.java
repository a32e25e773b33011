/*
 * Dispatches EffectPanelActivity's clicks by action code, working on the activity's editor and
 * doing nothing when there is none. The play toggle flips isVideoPlaying and mirrors it on
 * viewPlays. Starting playback seeks to currentProgress through a SeekListener; stopping pauses
 * the timeline. The "none" action removes the effect stored under ZERO_INDEX in filterDataMap from
 * its lane, seeks to the current time to redraw, and resets the list: selectedView is selected and
 * the adapter's highlight cleared.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.solvalin.videoextract.bean.FilterData;
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity;

/**
 * Clicks of the effect panel: 0 plays or pauses; 1, the "none" entry, takes the applied effect off
 * the timeline and clears the list selection.
 */
public final class EffectPanelClickListener implements View.OnClickListener {
    public final EffectPanelActivity activity;
    public final int action;

    public EffectPanelClickListener(EffectPanelActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EffectPanelActivity activity = this.activity;
        HuaweiVideoEditor editor = activity.editor;
        if (editor == null) {
            return;
        }
        switch (action) {
            case 0: {
                activity.isVideoPlaying = !activity.isVideoPlaying;
                activity.getBinding().viewPlays.setSelected(activity.isVideoPlaying);
                if (activity.isVideoPlaying) {
                    // The activity's totalDuration is used when set, otherwise the timeline's
                    // duration.
                    long total = activity.totalDuration == null ? editor.getTimeLine().getDuration() : activity.totalDuration;
                    Long current = activity.currentProgress;
                    // A playhead at the end, or less than a frame before it, plays again from 0.
                    if (current == null || total - current < 33) {
                        activity.currentProgress = 0L;
                    }
                    // This branch only seeks; the activity is handed to the SeekListener along
                    // with code 6.
                    editor.seekTimeLine(activity.currentProgress, new SeekListener(6, activity));
                } else {
                    editor.pauseTimeLine();
                }
                return;
            }
            default: {
                // filterDataMap holds the applied effect under ZERO_INDEX; when nothing is stored
                // there, only the list is reset.
                FilterData applied = activity.filterDataMap.get(EffectPanelActivity.ZERO_INDEX);
                if (applied != null) {
                    HVEEffect effect = applied.getEffect();
                    // The effect is found by its own lane index and removed by its index within
                    // that lane.
                    HVEEffectLane lane = editor.getTimeLine().getEffectLane(effect.getLaneIndex());
                    if (lane != null) {
                        lane.removeEffect(effect.getIndex());
                    }
                    activity.filterDataMap.remove(EffectPanelActivity.ZERO_INDEX);
                    // Seeking to the current time redraws the preview without the effect.
                    editor.seekTimeLine(editor.getTimeLine().getCurrentTime());
                }
                if (activity.selectedView != null) {
                    activity.selectedView.setSelected(true);
                }
                if (activity.filterAdapter != null) {
                    int previous = activity.filterAdapter.selectedPosition;
                    activity.filterAdapter.selectedPosition = -1;
                    // A previous position of -1 means no row was highlighted, so no redraw is
                    // needed.
                    if (previous >= 0) {
                        activity.filterAdapter.notifyItemChanged(previous);
                    }
                }
                return;
            }
        }
    }
}
