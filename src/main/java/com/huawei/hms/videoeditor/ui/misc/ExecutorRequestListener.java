/*
 * Cronet request-finished listener that delivers reports on the supplied executor and ignores each
 * one, since onRequestFinished is empty.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class ExecutorRequestListener extends RequestFinishedInfo.Listener {
    public ExecutorRequestListener(Executor executor) {
        super(executor);
    }

    @Override
    public void onRequestFinished(RequestFinishedInfo requestInfo) {
    }
}
