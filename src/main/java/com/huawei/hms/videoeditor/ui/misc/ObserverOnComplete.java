/*
 * Adapts an RxJava Observer so its completion can be passed wherever an Action is expected; the
 * observer is fixed at construction.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observer;
import io.reactivex.functions.Action;

/**
 * Completes the wrapped observer when run. Each run calls onComplete again.
 */
public final class ObserverOnComplete<T> implements Action {
    public final Observer<T> observer;

    public ObserverOnComplete(Observer<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void run() throws Exception {
        this.observer.onComplete();
    }
}
