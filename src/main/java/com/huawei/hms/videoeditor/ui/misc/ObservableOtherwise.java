/*
 * Observable operator that passes on every upstream item and error. When the upstream completes,
 * it subscribes to a single-value fallback, emits that value, and then completes. One
 * OtherwiseObserver per subscriber handles both phases. It holds the current subscription's
 * Disposable as its atomic value, and the done flag marks the switch from upstream to fallback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableOtherwise<T> extends UpstreamObservable<T> {

    public final SingleSource<? extends T> fallback;

    public static final class OtherwiseObserver<T> extends AtomicReference<Disposable> implements StreamObserver<T>, ResultObserver<T>, Disposable {
        private static final long serialVersionUID = -1953724749712440952L;

        public final StreamObserver<? super T> downstream;

        public SingleSource<? extends T> fallback;

        public boolean done;

        public OtherwiseObserver(StreamObserver<? super T> observer, SingleSource<? extends T> singleSource) {
            this.downstream = observer;
            this.fallback = singleSource;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // Once the switch has happened, a later completion goes straight to downstream.
            if (this.done) {
                this.downstream.onComplete();
                return;
            }
            this.done = true;
            // Clearing the finished upstream's Disposable lets setOnce in onSubscribe accept the
            // fallback's subscription.
            DisposableHelper.replace(this, null);
            SingleSource<? extends T> singleSource = this.fallback;
            // The field is nulled before subscribing so the fallback source is not held once it is
            // in use.
            this.fallback = null;
            singleSource.subscribe(this);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Downstream receives onSubscribe only for the upstream subscription; the fallback's
            // Disposable is stored for disposal but not announced again, because done is already
            // true by then.
            if (DisposableHelper.setOnce(this, disposable) && !this.done) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // A fallback value is forwarded as an ordinary item, followed by completion.
            this.downstream.onNext(t);
            this.downstream.onComplete();
        }
    }

    public ObservableOtherwise(ObservableSource<T> observableSource, SingleSource<? extends T> singleSource) {
        super(observableSource);
        this.fallback = singleSource;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        ((SingleSourceBase) this.source).subscribe(new OtherwiseObserver<>(observer, this.fallback));
    }
}
