/*
 * Static wrappers around two Window and WindowInsets.Builder methods added in API level 30.
 * setDecorFitsSystemWindows always passes true.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

public final class WindowApi30 {

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsetsIgnoringVisibility(i, insets);
    }

    public static void setDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
