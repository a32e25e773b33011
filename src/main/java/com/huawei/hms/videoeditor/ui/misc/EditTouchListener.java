/*
 * When the finger lifts off the text field, the first tab of EditPanelFragment's top tab bar is
 * selected. No tab is selected if the fragment has no tab items.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.MotionEvent;
import android.view.View;

import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment;

/**
 * Touch on the text field of the text panel (type 1): lifting the finger switches to the keyboard
 * tab, which focuses the field and opens the keyboard. The field handles the touch as usual.
 */
public final class EditTouchListener implements View.OnTouchListener {
    public final int type;
    public final EditPanelFragment fragment;

    public EditTouchListener(int type, EditPanelFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The isEmpty check keeps get(0) from failing before the tabs are built.
        if (event.getAction() == MotionEvent.ACTION_UP && !fragment.tabItems.isEmpty()) {
            fragment.getBinding().tabTopLayout.selectTab(fragment.tabItems.get(0));
        }
        // Returning false lets the field still handle the touch, e.g. placing the cursor.
        return false;
    }
}
