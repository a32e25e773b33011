/*
 * Callable that returns the device id from ToastHolder.getDeviceId for the stored context, so the
 * lookup can run off the calling thread.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import java.util.concurrent.Callable;

public final class UtdidFetchTask implements Callable {

    public final Context context;

    public final ReportListener tracker;

    public UtdidFetchTask(Context context, ReportListener reportListener) {
        this.context = context;
        this.tracker = reportListener;
    }

    @Override
    public final Object call() throws Exception {
        String utdid;
        try {
            utdid = ToastHolder.getDeviceId(context);
        } catch (Throwable thr) {
            String exName = thr.getClass().getName();
            ErrorTracker.reportFailure(tracker, "third", "GetUtdidEx", exName);
            utdid = "";
        }
        return utdid;
    }

}
