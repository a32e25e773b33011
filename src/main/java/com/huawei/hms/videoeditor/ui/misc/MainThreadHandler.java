/*
 * Handler bound to the main looper, so anything posted to it runs on the main thread.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public static volatile MainThreadHandler instance;

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
