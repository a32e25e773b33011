/*
 * An RxJava Observable that emits nothing and completes at once, shared through one instance.
 * Implementing ScalarCallable lets RxJava operators recognise it as a constant source at assembly
 * time.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ObservableEmpty extends Observable<Object> implements ScalarCallable<Object> {
    /**
     * One shared instance. Subscribers get onSubscribe and then immediately onComplete, never an
     * item.
     */
    public static final ObservableEmpty INSTANCE = new ObservableEmpty();

    @Override
    public final Object call() {
        // A null from call tells RxJava's scalar checks that this source holds no value.
        return null;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        // onSubscribe must come before any other signal; EmptyDisposable has nothing to cancel.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
