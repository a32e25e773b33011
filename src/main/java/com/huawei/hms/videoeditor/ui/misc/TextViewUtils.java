/*
 * Sets a text view's line height to a fixed 10 pixels.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.widget.TextView;

public final class TextViewUtils {
    public static void resetLineHeight(TextView textView) {
        textView.setLineHeight(10);
    }
}
