/*
 * Flowable subscriber that hands each item to one consumer. Errors go to RxJava's default error
 * consumer, completion does nothing, and onSubscribe requests without limit. The subscription sits
 * in the inherited AtomicReference, and the CANCELLED marker stored there is the single terminal
 * flag shared by onNext, onError, onComplete, cancel and dispose.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class ConsumerObserver<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer<? super Subscription> onSubscribeConsumer;

    /**
     * Only the onNext consumer is supplied; the other three callbacks are fixed library defaults.
     */
    public ConsumerObserver(Consumer<? super T> onNext) {

        Consumer<Throwable> onError = Functions.ERROR_CONSUMER;
        Action onComplete = Functions.EMPTY_ACTION;
        FlowableInternalHelper.RequestMax onSubscribe = FlowableInternalHelper.RequestMax.INSTANCE;
        this.onNextConsumer = onNext;
        onErrorConsumer = onError;
        onCompleteAction = onComplete;
        onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void request(long n) { get().request(n); }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription; for any later one SubscriptionHelper
        // handles the rejection and the callback is skipped.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the onSubscribe callback fails, the upstream is cancelled and the error is
                // delivered through onError, which still runs because the reference is not yet
                // CANCELLED.
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Items that arrive after cancellation or a terminal event are dropped. A failing consumer
        // cancels the upstream and turns its exception into an onError.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Storing CANCELLED before the consumer runs makes any later onError or onComplete
            // take the other branch, so terminal callbacks run at most once.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                SchedulerHelper.reportError(new CompositeException(t, e));
            }
        } else {
            // An error that arrives after termination or cancellation cannot be delivered, so it
            // is handed to SchedulerHelper.reportError.
            SchedulerHelper.reportError(t);
        }
    }

    @Override
    public void onComplete() {
        // Completion after cancellation or an earlier error is ignored.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                SchedulerHelper.reportError(e);
            }
        }
    }

    @Override
    public void cancel() {
        // cancel and dispose behave identically: the reference is swapped to CANCELLED and the
        // held subscription is cancelled.
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
