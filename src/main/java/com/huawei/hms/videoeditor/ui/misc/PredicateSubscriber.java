/*
 * An RxJava Observer that keeps taking items while a predicate returns true, and that is also the
 * Disposable for its upstream, held in the AtomicReference it extends. A false or failing test
 * disposes the upstream and ends through onComplete or onError. The done flag lets at most one
 * terminal callback reach the supplied handlers.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class PredicateSubscriber<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -4403180040475402120L;
    public final Action onCompleteAction;
    public boolean done;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Predicate<? super T> onNextFilter;

    public PredicateSubscriber(Predicate<? super T> itemFilter, Consumer<? super Throwable> consumer, Action actionRunnable) {
        this.onNextFilter = itemFilter;
        this.onErrorConsumer = consumer;
        this.onCompleteAction = actionRunnable;
    }

    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                // Fatal errors are rethrown; others go to SchedulerHelper.reportError because the
                // stream has already ended.
                Exceptions.throwIfFatal(th);
                SchedulerHelper.reportError(th);
            }
        }
    }

    public final void onError(Throwable th) {
        // An error that arrives after termination is reported globally instead of reaching the
        // consumer.
        if (this.done) {
            SchedulerHelper.reportError(th);
            return;
        }
        this.done = true;
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // If the error handler itself throws, the original error and the handler's error are
            // reported together.
            SchedulerHelper.reportError(new CompositeException(th, th2));
        }
    }

    public final void onNext(T t) {
        if (!this.done) {
            boolean keepGoing;
            try {
                keepGoing = this.onNextFilter.test(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                DisposableHelper.dispose(this);
                onError(th);
                return;
            }
            // Disposing before onComplete stops the upstream. For example, a test x < 3 over 1, 2,
            // 3 accepts 1 and 2, then disposes and completes on 3.
            if (!keepGoing) {
                DisposableHelper.dispose(this);
                onComplete();
            }
        }
    }

    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first Disposable, so a repeated onSubscribe cannot replace the
        // upstream.
        DisposableHelper.setOnce(this, disposable);
    }
}
