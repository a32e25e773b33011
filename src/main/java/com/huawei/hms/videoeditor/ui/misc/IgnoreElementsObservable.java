/*
 * Drops every item from the source and passes only completion and errors on. Downstream receives
 * the observer itself as its disposable, so disposing it disposes the upstream.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class IgnoreElementsObservable<T> extends SourcedEventStream {

    public static final class IgnoreElementsObserver<T> implements EventObserver<T>, StreamDisposable {
        public final EventObserver<? super T> downstream;
        /**
         * Set in onSubscribe; dispose and isDisposed assume it is already set.
         */
        public StreamDisposable upstream;

        public IgnoreElementsObserver(EventObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            this.downstream.onError(t);
        }

        /**
         * Items are dropped on purpose; only terminal signals reach downstream.
         */
        @Override
        public final void onNext(T t) {
        }

        @Override
        public final void onSubscribe(StreamDisposable disposable) {
            this.upstream = disposable;
            // Hands itself downstream instead of the upstream disposable, so cancellation passes
            // through this observer.
            this.downstream.onSubscribe(this);
        }
    }

    public IgnoreElementsObservable(EventStream<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> observer) {
        ((EventStream) this.source).subscribe(new IgnoreElementsObserver<>(observer));
    }
}
