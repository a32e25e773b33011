// Plain stand-in of the HMS framework-common analytics helper: reporting is always off and nothing
// is recorded or sent.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;

import java.util.concurrent.Executor;

public class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReport(Context context) {
        return false;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    /** Runs the given task on the caller's thread. */
    public Executor getReportExecutor() {
        return Runnable::run;
    }

    public void executeReportHa(HianalyticsBaseData data, String eventId) {
    }

    public void reportException(Throwable t, String eventId) {
    }

    public void setHaTag(String tag) {
    }
}
