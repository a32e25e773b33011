/*
 * Bridges a MaybeObserver onto an Observer: a success value goes through the inherited complete,
 * while errors and empty completion are forwarded directly. Before an error or a completion is
 * forwarded, the inherited state is checked against the mask 0x36, and the state is set to 2
 * before forwarding. Disposing cancels both the inherited state and the upstream Maybe.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observer;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Observer that forwards a single success value, completion or error downstream.
 */
public final class SingleResultObserver<T>
        extends DeferredScalarDisposable<T>
        implements MaybeObserver<T> {
    /**
     * The serial version uid.
     */
    private static final long serialVersionUID = 7603343402964826922L;

    public Disposable upstream;

    public SingleResultObserver(Observer<? super T> downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeps only the first Disposable; validate rejects a second one.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        complete(value);
    }

    @Override
    public void onError(Throwable e) {
        // If any bit of 0x36 is set in the state, the error goes to SchedulerHelper.reportError
        // instead of downstream.
        if ((get() & 0x36) != 0) {
            SchedulerHelper.reportError(e);
        } else {
            // 2 & 0x36 is 2, so after this store a later onError is reported rather than
            // forwarded, and a later onComplete is dropped.
            lazySet(2);

            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if ((get() & 0x36) != 0) {
            return;
        }
        lazySet(2);

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // Disposes its own state and then upstream, so cancelling downstream also cancels the
        // Maybe.
        super.dispose();
        upstream.dispose();
    }

}
