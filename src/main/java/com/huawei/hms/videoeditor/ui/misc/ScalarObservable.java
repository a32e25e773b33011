package com.huawei.hms.videoeditor.ui.misc;

/**
 * A scalar source that emits a single immediate value.
 *
 */
public final class ScalarObservable<T> extends ObservableBase<T> implements ValueCallable<T> {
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
    public final void subscribeActual(Observer2<? super T> incomingObserver) {
        ScalarSources.ScalarRunnable scalarDisposable = new ScalarSources.ScalarRunnable<>(incomingObserver, this.value);
        // onSubscribe comes first so the observer holds the disposable before run emits the value
        // synchronously.
        incomingObserver.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
