/*
 * Adapts an Observable source into a Single through SingleElementObserver, which holds at most one
 * element until the source completes. On completion it emits that element, or the default when no
 * element arrived. If both are null, it fails with NoSuchElementException. A second element
 * disposes the upstream and fails with IllegalArgumentException. The done flag makes every
 * terminal signal after the first a no-op, except errors, which go to RxJavaPlugins.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.NoSuchElementException;
import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Signals the only element of the source, or a default value if the source is empty.
 *
 * @param <T> the value type
 */
public final class SingleDefaultValue<T> extends Single<T> {

    public final ObservableSource<? extends T> source;

    public final T defaultValue;

    public SingleDefaultValue(ObservableSource<? extends T> source,
                              T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own observer, so the held value and the done flag are never
        // shared between subscriptions.
        SingleElementObserver<T> parent = new SingleElementObserver<>(observer, defaultValue);
        source.subscribe(parent);
    }

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {
        public Disposable upstream;
        public T value;
        public boolean done;
        public final SingleObserver<? super T> downstream;
        public final T defaultValue;

        public SingleElementObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // Clears the held reference before signalling, so the element is not kept alive after
            // termination.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            // A null default with an empty source gives NoSuchElementException instead of a null
            // success.
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (done) {
                // An error after termination cannot reach the downstream, so it is routed to the
                // global error handler rather than dropped.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            // A non-null held value means an element already arrived, so this second one ends the
            // sequence with an error.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so downstream.onSubscribe runs only once,
            // with this observer as the disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
