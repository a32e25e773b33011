/*
 * Turns each source signal into a StreamNotification item for downstream. Values become value
 * notifications. Completion sends COMPLETE and then completes. An error sends an error
 * notification and then completes as well, so downstream never gets onError from this stream.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class MaterializeObservable<T> extends SourcedEventStream {

    public static final class MaterializeObserver<T> implements EventObserver<T>, StreamDisposable {
        public final EventObserver<? super StreamNotification<T>> downstream;
        public StreamDisposable upstream;

        public MaterializeObserver(EventObserver<? super StreamNotification<T>> downstream) {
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
            StreamNotification<Object> complete = StreamNotification.COMPLETE;
            EventObserver<? super StreamNotification<T>> observer = this.downstream;
            ((EventObserver) observer).onNext(complete);
            observer.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            StreamNotification notification = StreamNotification.error(t);
            EventObserver<? super StreamNotification<T>> observer = this.downstream;
            ((EventObserver) observer).onNext(notification);
            // Completes instead of passing the error on; downstream finds the error only inside
            // the notification.
            observer.onComplete();
        }

        @Override
        public final void onNext(T t) {
            // Null values are refused with an exception, because a notification needs a value.
            if (t == null) {
                throw new NullPointerException("value is null");
            }
            StreamNotification<T> notification = new StreamNotification<>(t);
            this.downstream.onNext(notification);
        }

        @Override
        public final void onSubscribe(StreamDisposable disposable) {
            // Takes the disposable only if DisposableChecks.validate accepts it; otherwise
            // downstream is not told of the subscription.
            if (DisposableChecks.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public MaterializeObservable(EventStream<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(EventObserver<? super StreamNotification<T>> observer) {
        ((EventStream) this.source).subscribe(new MaterializeObserver<>(observer));
    }
}
