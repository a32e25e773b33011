/*
 * Holds one value fixed at construction and, through ScalarCallable, lets code read that value
 * with call() instead of subscribing.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

/**
 * A scalar source that emits a single immediate value.
 *
 */
public final class ScalarObservable<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;

    /**
     * 创建ScalarObservable实例
     * @param value 订阅时发出的值
     */
    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public final T call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(Observer<? super T> incomingObserver) {
        ObservableScalarXMap.ScalarDisposable scalarDisposable = new ObservableScalarXMap.ScalarDisposable<>(incomingObserver, this.value);
        // onSubscribe comes first so the observer can dispose before run, in which case the value
        // is not delivered.
        incomingObserver.onSubscribe(scalarDisposable);
        // run emits the value and completes synchronously on the subscribing thread.
        scalarDisposable.run();
    }
}
