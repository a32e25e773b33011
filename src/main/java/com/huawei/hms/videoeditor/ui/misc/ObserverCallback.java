/*
 * One Observer class serves two LiveData streams of the edit panel; the type set at construction
 * decides whether a value selects a tab in tabTopLayout or replaces the edit field's text.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.solvalin.videoextract.databinding.FragmentEditPanelBinding;
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment;

/**
 * Events for the text panel: type 0, "setTableIndex", selects the tab at the given index; type 1,
 * "setText", puts the given text in the field with the cursor at its end.
 */
public final class ObserverCallback implements Observer<Object> {
    public final EditPanelFragment fragment;
    public final int type;

    public ObserverCallback(EditPanelFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onChanged(Object value) {
        FragmentEditPanelBinding binding = fragment.getBinding();
        // Type 0 ignores anything that is not an Integer; every other type, not just 1, takes the
        // text path.
        if (type == 0) {
            if (value instanceof Integer) {
                int index = (Integer) value;
                // An index outside tabItems, such as -1 or its size, is dropped instead of
                // throwing.
                if (index >= 0 && index < fragment.tabItems.size()) {
                    binding.tabTopLayout.selectTab(fragment.tabItems.get(index));
                }
            }
            return;
        }
        // null becomes an empty string, and any other object shows its toString.
        String text = value == null ? "" : value.toString();
        binding.edit.setText(text);
        // The cursor moves to the end only for non-empty text; for abc it lands at 3.
        if (!TextUtils.isEmpty(text)) {
            binding.edit.setSelection(text.length());
        }
    }
}
