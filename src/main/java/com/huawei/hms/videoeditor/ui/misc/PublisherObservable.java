/*
 * Adapts a Reactive Streams Publisher to an Observable by creating one PublisherSubscriber per
 * observer and subscribing it upstream. That subscriber forwards every signal unchanged, acts as
 * the observer's Disposable, and requests Long.MAX_VALUE once, so the publisher may emit without
 * backpressure limits.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Wrapper to turn a Publisher into a Observable.
 *
 */
public final class PublisherObservable<T> extends Observable<T> {
    public final Publisher<? extends T> publisher;

    /**
     * A Observable which will subscribe to an Publisher and mirror the output to an
     * Observer.
     */
    public PublisherObservable(Publisher<? extends T> publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        PublisherSubscriber subscriber = new PublisherSubscriber<>(observer);
        publisher.subscribe(subscriber);
    }

    /**
     * Subscriber that forwards every signal to an observer and requests all items upstream.
     *
     */
    public static final class PublisherSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        /**
         * Stays null until onSubscribe and becomes SubscriptionHelper.CANCELLED after dispose,
         * which is how isDisposed tells the states apart.
         */
        public Subscription upstream;

        public final Observer<? super T> downstream;

        public PublisherSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            upstream.cancel();
            // Replacing the reference with the CANCELLED marker makes isDisposed report true
            // afterwards.
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return (upstream == SubscriptionHelper.CANCELLED);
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
        public final void onSubscribe(Subscription subscription) {
            // validate rejects a second subscription, which is then not stored and not passed
            // downstream.
            if (SubscriptionHelper.validate(upstream, subscription)) {
                this.upstream = subscription;
                // The observer gets its Disposable before any request is made, so it can dispose
                // before the first item arrives.
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
