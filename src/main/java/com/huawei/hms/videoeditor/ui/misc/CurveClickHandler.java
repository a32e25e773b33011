/*
 * Dispatches by action code. Action 0 resets the speed curve: it selects the header entry, clears
 * the adapter's selection and sets the activity's curve name and path to null. It then calls
 * updateCurveSpeed with nulls. Any other code switches the screen to the curve list.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.solvalin.videoextract.adapter.CurveSpeedItemAdapter;
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity;

/**
 * Speed screen clicks: 0 is the "none" entry of the curve list (the curve is taken off the clip
 * and the list selection cleared); 1 is the curve tab, which shows the curve list.
 */
public final class CurveClickHandler implements View.OnClickListener {
    public final VideoStepHwActivity activity;
    public final int action;

    public CurveClickHandler(VideoStepHwActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action != 0) {
            activity.showCurveSpeedMode();
            return;
        }
        // Selecting the header layout marks the "none" entry as chosen in place of a list row.
        if (activity.getHeaderLayout() != null) {
            activity.getHeaderLayout().setSelected(true);
        }
        CurveSpeedItemAdapter adapter = activity.getCurveSpeedAdapter();
        if (adapter != null) {
            int previous = adapter.selectedPosition;
            adapter.selectedPosition = -1;
            // A previous position of -1 means no row was highlighted, so there is nothing to
            // redraw.
            if (previous >= 0) {
                adapter.notifyItemChanged(previous);
            }
        }
        // The name and path are cleared before updateCurveSpeed runs, so no stale curve remains on
        // the activity.
        activity.setCurveName(null);
        activity.setLocalCurvePath(null);
        activity.updateCurveSpeed(null, null);
    }
}
