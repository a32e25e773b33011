/*
 * Adapts one of two owners to SavedStateProvider. Kind 0 treats target as a ComponentActivity and
 * any other kind treats it as a SavedStateHandle. saveState returns the Bundle from the matching
 * static call, and a target of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateDelegate implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public SavedStateDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ComponentActivity.x((ComponentActivity) obj);
            default:
                return SavedStateHandle.a((SavedStateHandle) obj);
        }
    }
}
