/*
 * Gives queue-fused RxJava disposables a shared offer that always throws
 * UnsupportedOperationException, leaving subclasses to supply the other QueueDisposable methods
 * such as poll, clear and requestFusion.
 */
package com.huawei.hms.videoeditor.ui.p;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Base {@link QueueDisposable} whose {@link QueueDisposable#offer} is not supported.
 *
 * @param <T> The data type.
 */
public abstract class BasicQueueDisposable<T> implements QueueDisposable<T> {
    /**
     * Final and always throws, so subclasses cannot make offer work.
     */
    @Override
    public final boolean offer(T source) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
