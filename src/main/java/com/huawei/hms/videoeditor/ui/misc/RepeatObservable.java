/*
 * Subscribes to a source again each time it completes, until a fixed number of subscriptions has
 * run, and passes items and errors straight downstream. One shared disposable is swapped to the
 * current subscription, so disposing it stops the loop. A counter on the observer turns nested
 * completion calls into further passes of a loop instead of deep recursion.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatObservable<T> extends UpstreamObservable {

    /**
     * Total number of subscriptions to make; Long.MAX_VALUE means repeat forever.
     */
    public final long count;

    public RepeatObservable(BaseObservable<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> s) {
        ReplaceableDisposable sd = new ReplaceableDisposable();
        s.onSubscribe(sd);

        long c = count;
        // the first subscription already uses up one repetition
        long r = c == Long.MAX_VALUE ? Long.MAX_VALUE : c - 1;

        new RepeatObserver<>(s, r, sd, source).resubscribe();
    }

    public static final class RepeatObserver<T> extends AtomicInteger implements Observer2<T> {

        private static final long serialVersionUID = -7098360935104053232L;

        public final Observer2<? super T> downstream;

        public final ReplaceableDisposable sd;

        public final SingleSourceBase<? extends T> source;

        public long remaining;

        public RepeatObserver(Observer2<? super T> actual,
                                  long count, ReplaceableDisposable sd, SingleSourceBase<? extends T> source) {
            this.downstream = actual;
            this.sd = sd;
            this.source = source;
            this.remaining = count;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            ReplaceableDisposable sd = this.sd;

            DisposableHelper.replace(sd, d);
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            // With count 3, remaining starts at 2. The first two completions see 2 and 1 and
            // resubscribe; the third sees 0 and completes downstream, so the source runs three
            // times.
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r != 0) {
                resubscribe();
            } else {
                downstream.onComplete();
            }
        }

        public final void resubscribe() {
            // Only the caller that moves the counter from 0 runs the loop. A resubscribe that
            // arrives during source.subscribe only bumps the counter, and the loop then runs
            // another pass.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    if (sd.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
