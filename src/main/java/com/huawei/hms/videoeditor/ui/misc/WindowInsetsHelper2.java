package com.huawei.hms.videoeditor.ui.misc;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS; passing 0 for that mask clears it, giving light
        // status icons.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
