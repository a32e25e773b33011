/*
 * Calls the callable anew on every subscription, so each observer gets its own result rather than
 * a shared one. Failures from the callable go to the observer as onError after an EmptyDisposable
 * onSubscribe, while errors that Exceptions.throwIfFatal treats as fatal are rethrown instead of
 * delivered.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;

/**
 * Observable that invokes a Callable on each subscription: mode 0 subscribes the observer
 * to the returned source, any other mode signals the returned Throwable as an error.
 */
public final class DeferredObservable extends Observable {
    public final Callable callable;

    /**
     * Only 0 is tested; every other value takes the error path.
     */
    public final int mode;

    /**
     * DeferredObservable构造方法
     * @param callable 订阅时调用的Callable
     */
    public DeferredObservable(Callable callable, int mode) {
        super();
        this.mode = mode;
        this.callable = callable;
    }

    /**
     * 订阅操作
     * @param incomingObserver 接收事件的观察者
     */
    @Override
    public final void subscribeActual(Observer incomingObserver) {
        switch (mode) {
            case 0: {
                EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
                ObservableSource source;
                try {
                    Object call = this.callable.call();
                    // A null result becomes a NullPointerException caught below, and a result that
                    // is not an ObservableSource fails the cast the same way, so both reach the
                    // observer as onError.
                    ObjectHelper.requireNonNull(call, "null ObservableSource supplied");
                    source = (ObservableSource) call;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    incomingObserver.onSubscribe(emptyDisposable);
                    incomingObserver.onError(th);
                    return;
                }
                // This call is outside the try, so exceptions thrown while subscribing to the
                // source are not turned into onError here.
                source.subscribe(incomingObserver);
                break;
            }
            default: {
                EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
                Throwable th;
                try {
                    Object call = this.callable.call();
                    ObjectHelper.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
                    th = (Throwable) call;
                } catch (Throwable th2) {
                    th = th2;
                    Exceptions.throwIfFatal(th);
                }
                // onSubscribe is sent before onError whether the callable returned a Throwable or
                // threw one, since observers must receive onSubscribe first.
                incomingObserver.onSubscribe(emptyDisposable);
                incomingObserver.onError(th);
                break;
            }
        }
    }
}
