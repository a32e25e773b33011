package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * Small static helpers that call View setters and wait on a Process.
 */
public final class ViewUtils {
    public static void setImportantForAutofill(int importance, View view) {
        view.setImportantForAutofill(importance);
    }

    public static void setNextClusterForwardId(int id, View view) {
        view.setNextClusterForwardId(id);
    }

    /**
     * Waits at most 3000 in the given unit, so MILLISECONDS means three seconds. It returns
     * without saying whether the process ended.
     */
    public static void waitForProcess(Process process, TimeUnit unit) throws InterruptedException {
        process.waitFor(3000L, unit);
    }
}
