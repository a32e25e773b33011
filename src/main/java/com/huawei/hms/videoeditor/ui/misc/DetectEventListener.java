/*
 * Listens for detection callbacks and passes each one to DetectListenerBase first. Only completion
 * adds work of its own: when reporting is enabled for the resource context and detect data exists,
 * a DetectReportTask is run on the analytics report executor, and in every other case a log line
 * is written instead.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

public final class DetectEventListener extends DetectListenerBase {
    public DetectEventListener(NetDiagState netDiagState) {
        // The NetDiagState is stored in the inherited state field.
        this.state = netDiagState;
    }

    @Override
    public final void onDetectFailed(int code, String message) {
        super.onDetectFailed(code, message);
    }

    @Override
    public final void onDetectCompleted(DetectResult result) {
        super.onDetectCompleted(result);
        // detectData is read after the base call has run, and the reporting check comes before the
        // null check, so when reporting is off a null result logs only the disabled message.
        DetectData detectData = this.detectData;
        if (!HianalyticsHelper.getInstance().isEnableReport(ContextHolder.getResourceContext())) {
            Logger.i("DetectEventListener", "HianalyticsHelper report disable, and return!");
        } else if (detectData != null) {
            HianalyticsHelper.getInstance().getReportExecutor().execute(new DetectReportTask(detectData));
        } else {
            Logger.i("DetectEventListener", "the detect data has error! detect == null");
        }
    }

    @Override
    public final void onDetectStep(int step) {
        super.onDetectStep(step);
    }

    @Override
    public final void onDetectError(DetectResult result) {
        super.onDetectError(result);
    }
}
