/*
 * Emits a single 0L after a fixed delay on a given scheduler and then completes, as a Flowable.
 * Each subscription creates a TimerEmitter, hands it to the subscriber, and only then schedules
 * it, so the emitter can hold the scheduled task's Disposable and cancel can stop it. When the
 * timer fires, the value is delivered only if the subscriber has requested at least one item.
 * Otherwise the emitter signals MissingBackpressureException instead.
 */
package com.huawei.hms.videoeditor.ui.misc;

import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedTimer extends Flowable<Long> {

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public DelayedTimer(long delay, TimeUnit timeUnit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Subscriber<? super Long> subscriber) {
        TimerEmitter timerEmitter = new TimerEmitter(subscriber);
        subscriber.onSubscribe(timerEmitter);
        TimeUnit timeUnit = this.unit;
        // trySet installs the scheduled Disposable only if cancel has not already disposed the
        // slot during onSubscribe; if cancel has, the scheduled task is disposed instead.
        DisposableHelper.trySet(timerEmitter, scheduler.scheduleDirect(timerEmitter, delay, timeUnit));
    }

    public static final class TimerEmitter extends AtomicReference<Disposable> implements Subscription, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        public volatile boolean requested;

        public final Subscriber<? super Long> downstream;

        public TimerEmitter(Subscriber<? super Long> subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public final void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void request(long count) {
            if (SubscriptionHelper.validate(count)) {
                // Any valid positive request is enough, because at most one value is ever emitted.
                this.requested = true;
            }
        }

        @Override
        public final void run() {
            if (get() == DisposableHelper.DISPOSED) {
                return;
            }
            if (this.requested) {
                this.downstream.onNext(0L);
                // The finished task's Disposable is swapped for EmptyDisposable before completion,
                // so a later cancel has nothing live to dispose.
                lazySet(EmptyDisposable.INSTANCE);
                this.downstream.onComplete();
                return;
            }
            lazySet(EmptyDisposable.INSTANCE);
            this.downstream.onError(new MissingBackpressureException("Can't deliver value due to lack of requests"));
        }
    }
}
