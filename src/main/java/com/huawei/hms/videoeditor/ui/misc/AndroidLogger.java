/*
 * Sends log records to android.util.Log, choosing the level from a single-bit priority; the thread
 * and timestamp arguments are ignored.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.Log;

public final class AndroidLogger extends AbstractLogger {
    public static final AndroidLogger INSTANCE = new AndroidLogger();

    @Override
    public final void logMessage(int priority, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
        // Priorities 1, 2, 4, 8 and 16 map to verbose through error, 32 also goes to Log.e, and
        // any other value, such as 0 or 3, is dropped without output.
        if (priority == 1) {
            Log.v(tag, message, throwable);
            return;
        }
        if (priority == 2) {
            Log.d(tag, message, throwable);
            return;
        }
        if (priority == 4) {
            Log.i(tag, message, throwable);
            return;
        }
        if (priority == 8) {
            Log.w(tag, message, throwable);
            return;
        }
        if (priority == 16) {
            Log.e(tag, message, throwable);
            return;
        } else if (priority != 32) {
            return;
        }
        Log.e(tag, message, throwable);
    }
}
