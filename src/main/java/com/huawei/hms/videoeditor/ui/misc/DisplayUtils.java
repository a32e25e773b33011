/*
 * Converts between dp and pixels and reads simple display and locale facts through static helpers.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

public final class DisplayUtils {
    /**
     * Uses the system density, not a context's; adding 0.5 before truncating rounds positive
     * values to nearest, e.g. 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dp2px(float f) {
        return (int) ((f * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Same rounding in the other direction, but with the given context's density.
     */
    public static int px2dp(Context context, float px) {
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getAvailableWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Full display width minus a 36 dp margin, e.g. 1080 px at density 3 gives 1080 - 108 =
        // 972.
        return displayMetrics.widthPixels - dp2px(36.0f);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isRtlLayout() {
        // Follows the default locale's direction, not any particular view's resolved direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
