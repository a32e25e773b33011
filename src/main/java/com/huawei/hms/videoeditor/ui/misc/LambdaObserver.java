/*
 * RxJava Observer that forwards each signal to one of four callbacks and can itself be disposed.
 * The AtomicReference it extends holds the upstream Disposable, and the DISPOSED marker in it
 * means terminated or cancelled. Each signal method checks that marker first. A failure inside the
 * onNext or onSubscribe callback is turned into onError, while errors that cannot go to a callback
 * are passed to SchedulerHelper.reportError.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Consumer<? super Disposable> onSubscribeAction;

    public LambdaObserver(Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Consumer<? super Disposable> consumer3) {
        this.onNextAction = consumer;
        this.onErrorAction = consumer2;
        this.onCompleteAction = action;
        this.onSubscribeAction = consumer3;
    }

    @Override
    public final void onComplete() {
        if (!isDisposed()) {
            // The observer is marked disposed before the action runs, so any signal that arrives
            // during or after it is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                SchedulerHelper.reportError(error);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorAction.accept(error);
            } catch (Throwable handlerError) {
                Exceptions.throwIfFatal(handlerError);
                // The original error and the handler's own failure are reported together.
                SchedulerHelper.reportError(new CompositeException(error, handlerError));
            }
        } else {
            // An error that arrives after termination is still reported rather than dropped.
            SchedulerHelper.reportError(error);
        }
    }

    @Override
    public final void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextAction.accept(t);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                ((Disposable) get()).dispose();
                onError(error);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first Disposable is accepted. The subscribe callback then receives this
        // observer, so it can cancel.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                disposable.dispose();
                onError(error);
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
