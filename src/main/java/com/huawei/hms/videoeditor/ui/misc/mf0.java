package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class mf0 extends Observable<Object> implements ScalarCallable<Object> {
    /**
     * One shared instance. Subscribers get onSubscribe and then immediately onComplete, never an
     * item.
     */
    public static final mf0 a = new mf0();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
