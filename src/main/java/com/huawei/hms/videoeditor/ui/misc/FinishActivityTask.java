/*
 * Runnable that calls finish on the activity it was built with, each time it is run.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
    public final Activity activity;

    public FinishActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
