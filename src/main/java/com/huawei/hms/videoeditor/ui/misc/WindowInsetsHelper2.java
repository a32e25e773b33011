package com.huawei.hms.videoeditor.ui.misc;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {
    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // Passing 0 for the APPEARANCE_LIGHT_STATUS_BARS mask clears it, giving light
        // status icons.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
