/*
 * Delivers 0, 1, 2 and so on to one subscriber on a scheduler, first after initialDelay and then
 * every period. The subscription object holds the outstanding request count, since it is an
 * AtomicLong, and the scheduled task's Disposable. Cancel disposes that task. A tick with no
 * outstanding request ends the stream with an error.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

/**
 * Emits an increasing count, first after the initial delay and then once per period.
 * Signals an error when the subscriber has no outstanding request for the next value.
 */
public final class TimerObservable extends Flowable<Long>{
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Subscriber<? super Long> k) {
        TimerSubscription timerSubscription = new TimerSubscription(k);
        // onSubscribe comes before scheduling, so the subscriber can request before the first tick
        // runs.
        k.onSubscribe(timerSubscription);
        Scheduler i = this.scheduler;
        AtomicReference<Disposable> disposable;
        if (i instanceof TrampolineScheduler){
            // On a trampoline scheduler a worker is created and stored as the disposable, so
            // cancel disposes the worker and its periodic task.
            Scheduler.Worker worker = i.createWorker();
            disposable = timerSubscription.disposable;
            DisposableHelper.setOnce(disposable, worker);
            worker.schedulePeriodically(timerSubscription, this.initialDelay, this.period, this.unit);
        }else {
            disposable = timerSubscription.disposable;
            // On other schedulers the periodic task is scheduled directly, and its Disposable is
            // stored once for cancel to dispose.
            DisposableHelper.setOnce(disposable, i.schedulePeriodicallyDirect(timerSubscription, this.initialDelay, this.period, this.unit));
        }
    }

    /**
     * Its own long value is the number of requested but undelivered items.
     */
    public static final class TimerSubscription extends AtomicLong implements Subscription, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        public final AtomicReference<Disposable> disposable = new AtomicReference<>();

        public final Subscriber<? super Long> downstream;
        /**
         * Next value to emit, read and written only in run.
         */
        public long count;

        public TimerSubscription(Subscriber<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void cancel() {
            DisposableHelper.dispose(this.disposable);
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Adds to the outstanding count, capped at Long.MAX_VALUE, so an unbounded request
                // never overflows.
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public final void run() {
            AtomicReference<Disposable> disposable = this.disposable;
            // Once cancelled or failed, later ticks do nothing.
            if (disposable.get()!= DisposableHelper.DISPOSED){
                long l = get();
                Subscriber<? super Long> subscriber = this.downstream;
                if (l!=0L){
                    // Each delivery lowers the outstanding count by one: after request(2), ticks
                    // emit 0 and 1, and the third tick signals "Can't deliver value 2".
                    subscriber.onNext(this.count++);
                    BackpressureHelper.produced(this, 1L);
                }else {
                    subscriber.onError(new EditorRuntimeException(ParamChecker.buildStringWithLong(
                            new StringBuilder("Can't deliver value "), this.count, " due to lack of requests")));
                    // Disposing after the error stops the periodic task, so no later tick signals
                    // a second error.
                    DisposableHelper.dispose(disposable);
                }
            }
        }
    }
}
