package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

/**
 * Wait for the completion of the Future or the timeout occurs.
 *
 * @param <T> the value type returned from the Future
 */
public final class FutureObservable<T> extends Observable<T> {

    public final long timeout;

    public final Future<? extends T> future;

    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(Observer<? super T> s) {
        // The observer gets the handle before the blocking wait, so a subscription disposed in
        // onSubscribe skips the wait entirely.
        DeferredScalarDisposable dis = new DeferredScalarDisposable<>(s);
        s.onSubscribe(dis);
        if (dis.isDisposed()) {
            return;
        }

        T t;
        try {
            TimeUnit u = unit;
            // without a unit the Future is awaited with no timeout
            if (u != null) {
                t = future.get(timeout, u);
            } else {
                t = future.get();
            }

            ObjectHelper.requireNonNull(t, "Future returned null");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Timeouts, interrupts and execution failures from get() are reported only if the
            // observer has not disposed meanwhile.
            if (!dis.isDisposed()) {
                s.onError(ex);
            }
            return;
        }

        dis.complete(t);
    }
}
