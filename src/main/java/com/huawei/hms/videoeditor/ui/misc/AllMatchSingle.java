/*
 * Produces one Boolean from an observable source: true when the source completes without any
 * element failing the predicate, and false as soon as one element fails. Subscribing wraps the
 * downstream SingleObserver in AllMatchObserver, whose done flag lets only the first terminal
 * signal reach downstream. fuseToObservable returns an ObservableAll over the same source and
 * predicate, for callers that want an Observable result instead of a Single.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.exceptions.Exceptions;

/**
 * Stream source that signals true when all elements pass a predicate.
 */
public final class AllMatchSingle<T> extends Single<Boolean>
        implements FuseToObservable<Boolean> {
    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public AllMatchSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> downstream) {
        source.subscribe(new AllMatchObserver<>(downstream, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return new ObservableAll<T>(source, predicate);
    }

    /**
     * Stream observer for the all-match terminal operator.
     */
    public static final class AllMatchObserver<T>
            implements Observer<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AllMatchObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable when upstream is already set, so only the first
            // subscription is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this observer, so when it disposes, the call reaches
                // upstream through dispose below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // After a false result or an error, any remaining elements are ignored.
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other error cancels upstream and ends the stream
                // through onError, which sets done.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // For the source 2, 4, 5 with the predicate "is even", 2 and 4 pass, 5 fails, upstream
            // is disposed and downstream gets false.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error arriving after a terminal signal cannot go downstream, so it is passed to
            // SchedulerHelper.reportError.
            if (done) {
                SchedulerHelper.reportError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // Reached only when no element failed; an empty source also yields true.
            done = true;
            downstream.onSuccess(true);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
