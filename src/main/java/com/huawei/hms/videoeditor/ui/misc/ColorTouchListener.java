/*
 * Selects an entry of a LabelAdapter by touch. When the finger lifts, the adapter's selected index
 * moves to this listener's position, and both the old row and the new row are redrawn.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.solvalin.videoextract.adapter.LabelAdapter;

/**
 * Touch on a colour of a colour list: lifting the finger on it makes it the selected colour.
 */
public final class ColorTouchListener implements View.OnTouchListener {
    public final LabelAdapter adapter;
    public final int position;

    public ColorTouchListener(LabelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int previous = adapter.getSelectedIndex();
            adapter.setSelectedIndex(position);
            // The previous row is redrawn too, so that it loses its highlight.
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
        }
        // Returning true consumes every event, including the down, so the view's own click
        // handling never runs.
        return true;
    }
}
