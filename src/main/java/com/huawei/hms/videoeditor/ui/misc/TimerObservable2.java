/*
 * Emits consecutive Long values from start up to end on a periodic schedule, then completes. The
 * observer is itself the Runnable that the scheduler fires, and it holds the scheduled task's
 * disposable, so disposing downstream cancels the timer.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class TimerObservable2 extends Observable<Long> {
    /**
     * Last value emitted, inclusive; completion follows right after it.
     */
    public final long end;

    public final long initialDelay;

    public final long period;

    public final Scheduler scheduler;

    public final long start;

    public final TimeUnit unit;

    public TimerObservable2(long start, long end, long initialDelay, long period,
                            TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void subscribeActual(Observer<? super Long> s) {
        // onSubscribe comes before scheduling so downstream can dispose before the first tick; in
        // that case setOnce disposes the new task at once.
        IntervalObserver is = new IntervalObserver(s, start, end);
        s.onSubscribe(is);

        Scheduler sch = scheduler;

        // a trampoline scheduler runs periodic work on its own worker
        if (sch instanceof TrampolineScheduler) {
            Scheduler.Worker w = sch.createWorker();
            // The worker is stored before scheduling, so a disposal that races with setup also
            // disposes the worker and its periodic task.
            DisposableHelper.setOnce(is, w);
            w.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, initialDelay, period, unit);
            DisposableHelper.setOnce(is, d);
        }
    }

    public static final class IntervalObserver
            extends AtomicReference<Disposable>
            implements Disposable, Runnable {


        private static final long serialVersionUID = 1891866368734007884L;

        public final Observer<? super Long> downstream;

        /**
         * Next value to emit; it begins at start and grows by one per tick.
         */
        public long count;

        public final long end;

        public IntervalObserver(Observer<? super Long> downstream, long start, long end) {
            this.downstream = downstream;
            this.count = start;
            this.end = end;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public final void run() {
            if (!isDisposed()) {
                long c = count;

                downstream.onNext(c);

                // Completion is checked by equality after emitting, so with start 3 and end 5 the
                // ticks emit 3, 4 and 5 and then complete. Disposal comes before onComplete, so
                // run ignores any later tick.
                if (c == end) {
                    DisposableHelper.dispose(this);
                    downstream.onComplete();
                    return;
                }

                count = c + 1;
            }
        }
    }
}
