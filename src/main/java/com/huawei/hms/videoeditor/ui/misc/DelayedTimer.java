package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.ui.misc.dv0;
import com.huawei.hms.videoeditor.ui.misc.en;
import com.huawei.hms.videoeditor.ui.misc.iq;
import com.huawei.hms.videoeditor.ui.misc.l11;
import com.huawei.hms.videoeditor.ui.misc.m11;
import com.huawei.hms.videoeditor.ui.misc.n11;
import com.huawei.hms.videoeditor.ui.misc.uj;
import com.huawei.hms.videoeditor.ui.misc.vb0;
import com.huawei.hms.videoeditor.ui.misc.xj;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a single 0 after the given delay on the scheduler, then completes.
 */
public final class DelayedTimer extends iq<Long> {

    public final long delay;

    public final TimeUnit unit;

    public final dv0 scheduler;

    public DelayedTimer(long delay, TimeUnit timeUnit, dv0 scheduler) {
        this.delay = delay;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public final void d(l11<? super Long> subscriber) {
        TimerEmitter timerEmitter = new TimerEmitter(subscriber);
        // The subscriber gets the emitter before scheduling, so it can request or cancel before
        // the delay starts.
        subscriber.onSubscribe(timerEmitter);
        TimeUnit timeUnit = this.unit;
        xj.g(timerEmitter, scheduler.d(timerEmitter, delay, timeUnit));
    }

    public static final class TimerEmitter extends AtomicReference<uj> implements m11, Runnable {

        private static final long serialVersionUID = -2809475196591179431L;

        /**
         * Set once a request is accepted. Only one value is ever emitted, so the requested count
         * itself is not kept.
         */
        public volatile boolean requested;

        public final l11<? super Long> downstream;

        public TimerEmitter(l11<? super Long> subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public final void cancel() {
            xj.a(this);
        }

        @Override
        public final void f(long count) {
            if (n11.c(count)) {
                this.requested = true;
            }
        }

        @Override
        public final void run() {
            // If cancelled before the delay ran out, nothing is delivered.
            if (get() == xj.DISPOSED) {
                return;
            }
            if (this.requested) {
                this.downstream.onNext(0L);
                lazySet(en.INSTANCE);
                this.downstream.onComplete();
                return;
            }
            // Without a prior request the value cannot be sent, so the subscriber gets an error
            // instead of completion.
            lazySet(en.INSTANCE);
            this.downstream.onError(new vb0("Can't deliver value due to lack of requests"));
        }
    }
}
