package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An AtomicReference-based Disposable base class whose held value is run
 * as a Runnable on the first dispose.
 * @param <T> the type of the held value.
 */

public abstract class RunnableDisposable2<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public RunnableDisposable2(TaskScheduler.TaskWorker.DisposeTask run2) {
        super((T) run2);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one caller take the value, so the runnable runs at most once
            // even when dispose races.
            T r = getAndSet(null);
            if (r != null) {
                ((Runnable) r).run();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // A cleared value means disposed.
        return get() == null;
    }
}
