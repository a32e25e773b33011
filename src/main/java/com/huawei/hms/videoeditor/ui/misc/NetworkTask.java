/*
 * Describes a cancellable network request whose result type extends TaskResult, exposing its
 * Future, Submit handle, timing, size, priority, tag and retry flag.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.Submit;

import java.util.concurrent.Future;

public interface NetworkTask<R extends TaskResult> {

    void cancel();

    Future<?> getFuture();

    long getEndTime();

    long getSize();

    Submit getSubmit();

    boolean isCancelled();

    boolean isFinished();

    void setFuture(Future<?> future);

    void setTag(String tag);

    void setResponse(R response);

    void setRetryable(boolean retryable);

    int getPriority();

    long getStartTime();
}
