/*
 * Negative times clamp to zero, and both fields keep at least two digits. For example, 61500 ms
 * gives 61 s, shown as "01:01".
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Locale;

/** Time labels of the editor screens. */
public final class TimeLabels {
    private TimeLabels() {
    }

    /** Timeline milliseconds as "mm:ss" (minutes past an hour keep counting, e.g. "75:00"). */
    public static String format(long timeMs) {
        long seconds = Math.max(0L, timeMs) / 1000L;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
