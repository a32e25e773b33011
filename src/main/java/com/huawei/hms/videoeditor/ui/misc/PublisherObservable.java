package com.huawei.hms.videoeditor.ui.misc;

/**
 * Wrapper to turn a Publisher into a Observable.
 *
 */
public final class PublisherObservable<T> extends ObservableBase<T> {
    public final Holder<? extends T> publisher;

    /**
     * A Observable which will subscribe to an Publisher and mirror the output to an
     * Observer.
     */
    public PublisherObservable(Holder<? extends T> publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // Each subscription gets its own subscriber, so observers share no upstream state.
        PublisherSubscriber subscriber = new PublisherSubscriber<>(observer);
        ((FlowableBase) publisher).subscribe(subscriber);
    }

    /**
     * Subscriber that forwards every signal to an observer and requests all items upstream.
     *
     */
    public static final class PublisherSubscriber<T> implements UpstreamSubscriber<T>, Disposable {
        public UpstreamSubscription upstream;

        public final Observer2<? super T> downstream;

        public PublisherSubscriber(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            // Call only after onSubscribe has stored a subscription, because upstream is null
            // until then.
            upstream.cancel();
            upstream = SubscriptionStates.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return (upstream == SubscriptionStates.CANCELLED);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(UpstreamSubscription subscription) {
            // The subscription is stored and the observer notified only when validate accepts it.
            if (SubscriptionStates.validate(upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Observers have no backpressure, so everything is requested at once, after the
                // observer already holds its disposable.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
