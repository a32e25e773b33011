package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * offer is final and always throws, so subclasses cannot override it.
 */
public abstract class UnsupportedOfferBase<T> extends AtomicInteger implements Offerable<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T item) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
