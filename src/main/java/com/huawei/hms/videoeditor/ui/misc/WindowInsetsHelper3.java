/*
 * Static pass-through that sets insets for a type mask on a WindowInsets.Builder; that Builder
 * method exists only from API level 30.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper3 {
    public static void setInsets(WindowInsets.Builder builder,
            int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
