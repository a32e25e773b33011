/*
 * Extends BaseFuture so that a timed get that runs out of time first calls cancel() on this future
 * and then rethrows the TimeoutException. A result that arrives in time, or any other exception,
 * passes through unchanged, and the wait is held inside a block synchronized on the future.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CancellableFuture extends BaseFuture {
    /**
     * Waits for the result and cancels the future when the wait times out.
     */
    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        ResultEvent<Object, Payload> result;
        synchronized (this) {
            try {
                result = (ResultEvent) super.get(timeout, unit);
            } catch (TimeoutException timeoutException) {
                cancel();
                throw timeoutException;
            }
        }
        return result;
    }
}
