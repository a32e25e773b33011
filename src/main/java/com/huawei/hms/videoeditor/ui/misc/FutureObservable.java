package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Wait for the completion of the Future or the timeout occurs.
 *
 * @param <T> the value type returned from the Future
 */
public final class FutureObservable<T> extends BaseObservable<T> {

    public final long timeout;

    public final Future<? extends T> future;

    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> s) {
        // The observer gets the handle before the blocking wait, so a subscription disposed in
        // onSubscribe skips the wait entirely.
        DeferredValueDisposable dis = new DeferredValueDisposable<>(s);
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
            Closeables.throwIfFatal(ex);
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
