/*
 * Abstract RxJava QueueDisposable base whose offer always throws UnsupportedOperationException;
 * extending AtomicInteger gives each subclass an atomic int without a separate field.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class UnsupportedOfferBase<T> extends AtomicInteger implements QueueDisposable<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T item) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
