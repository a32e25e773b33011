/*
 * Sets a drawable's bounds and returns the activity's ViewBinding in one call. The drawable's
 * bottom is its minimum height, so with a top of 0 the drawable is exactly its minimum height.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import com.solvalin.videoextract.base.BaseActivityKt;

/**
 * Gives a drawable its bounds (height: its minimum height) and hands back the screen's binding,
 * for setting the drawable on one of its views.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static ViewBinding setBoundsAndGetBinding(Drawable drawable, int left, int top, int right, BaseActivityKt<?> activity) {
        drawable.setBounds(left, top, right, drawable.getMinimumHeight());
        return activity.getBinding();
    }
}
