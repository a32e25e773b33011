/*
 * Runnable that checks whether the activity belonging to a pay request's business context was
 * created. If it was not, the task reports an event and, when PayConfig allows it, marks the
 * context aborted and passes an error result to the callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.alipay.sdk.app.APayEntranceActivity;

public final class ErrorReportTask implements Runnable {
    public final APayEntranceActivity.a callback;
    public final PayRequest target;

    public ErrorReportTask(PayRequest request, EntranceCallback entranceCallback) {
        this.target = request;
        this.callback = entranceCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BizContext bizContext = this.target.bizContext;
        // A null context or an already created activity makes the task do nothing.
        if (bizContext != null && !bizContext.activityCreated) {
            EventReporter.report(bizContext, "biz", "ErrActNotCreated", "");
            if (PayConfig.getInstance().notifyOnActivityError) {
                this.target.bizContext.aborted = true;
                this.callback.a(BaseResult.errorResult());
            }
        }
    }
}
