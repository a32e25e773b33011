/*
 * Splits an upstream sequence into consecutive windows, each emitted downstream as its own
 * observable. Each window stays open until a boundary source, obtained fresh from the supplier,
 * emits its first item. All upstream items, boundary markers and terminal events funnel through
 * one queue, drained by a single thread at a time. The upstream subscription is disposed only when
 * the downstream has cancelled and every emitted window has released its hold.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableWindowSupplier<T, B> extends UpstreamObservable {
    /**
     * Passed as the capacity hint to every UnicastWindow created.
     */
    public final int bufferSize;
    /**
     * Called once per new window to get the source whose first signal ends that window.
     */
    public final Callable<? extends SingleSourceBase<B>> boundarySupplier;

    /**
     * One-shot listener for a single boundary source; its done flag lets only the first signal
     * act.
     */
    public static final class BoundarySubscriber<T, B> extends DisposableObserverBase<B> {
        public boolean done;
        public final WindowMainObserver<T, B> parent;

        public BoundarySubscriber(WindowMainObserver<T, B> windowMainObserver) {
            this.parent = windowMainObserver;
        }

        @Override
        public final void onComplete() {
            // A boundary that completes without emitting ends the whole operator. Upstream is
            // disposed and done is set, so drain completes the current window and downstream.
            if (!this.done) {
                this.done = true;
                WindowMainObserver<T, B> windowMainObserver = this.parent;
                windowMainObserver.upstream.dispose();
                windowMainObserver.done = true;
                windowMainObserver.drain();
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A second terminal signal is reported globally instead of being delivered.
            if (this.done) {
                SchedulerHelper.reportError(th);
                return;
            }
            this.done = true;
            WindowMainObserver<T, B> windowMainObserver = this.parent;
            windowMainObserver.upstream.dispose();
            ThrowableHolder errors = windowMainObserver.errors;
            // If the error holder refuses the throwable, the error is reported globally instead.
            if (ExceptionHelper.addThrowable(errors, th)) {
                windowMainObserver.done = true;
                windowMainObserver.drain();
                return;
            }
            SchedulerHelper.reportError(th);
        }

        @Override
        public final void onNext(B b) {
            if (!this.done) {
                // Only the first item counts. The subscriber disposes itself, and its slot is
                // cleared so drain can install the next boundary.
                this.done = true;
                dispose();
                WindowMainObserver<T, B> windowMainObserver = this.parent;
                AtomicReference<BoundarySubscriber<T, B>> atomicReference = windowMainObserver.boundarySubscriber;
                // Clear the slot only while it still holds this subscriber
                while (!atomicReference.compareAndSet(this, null) && atomicReference.get() == this) {
                }
                // The marker goes through the same queue as items, so the window switch happens
                // after items queued before it.
                windowMainObserver.queue.offer(WindowMainObserver.BOUNDARY_MARKER);
                windowMainObserver.drain();
            }
        }
    }

    /**
     * The inherited AtomicInteger value is the drain work-in-progress counter.
     */
    public static final class WindowMainObserver<T, B> extends AtomicInteger implements Observer2<T>, Disposable, Runnable {
        private static final long serialVersionUID = 2233020065421370272L;
        /**
         * Sentinel for a disposed slot; once stored, the install loop's compareAndSet from null
         * fails, so no later boundary is subscribed.
         */
        public static final BoundarySubscriber<Object, Object> DISPOSED_BOUNDARY = new BoundarySubscriber<>(null);
        /**
         * Compared by identity in drain to tell window switches from items.
         */
        public static final Object BOUNDARY_MARKER = new Object();
        public final AtomicReference<BoundarySubscriber<T, B>> boundarySubscriber;
        public final Callable<? extends SingleSourceBase<B>> boundarySupplier;
        public final int bufferSize;
        public final AtomicBoolean cancelled;
        /**
         * Starts at 1 as the downstream's own hold. Each new window adds 1, while dispose and run
         * subtract 1. Reaching 0 disposes upstream and stops drain.
         */
        public final AtomicInteger windowCount;
        public final Observer2<? super BaseObservable<T>> downstream;
        /**
         * Volatile because upstream and boundary callbacks set it while drain reads it.
         */
        public volatile boolean done;
        public final ThrowableHolder errors;
        public final LinkedQueue<Object> queue;
        public Disposable upstream;
        /**
         * Only read and replaced inside drain.
         */
        public UnicastWindow<T> window;

        public WindowMainObserver(Observer2<? super BaseObservable<T>> downstream, int bufferSize, Callable<? extends SingleSourceBase<B>> boundarySupplier) {
            this.downstream = downstream;
            this.bufferSize = bufferSize;
            this.boundarySubscriber = new AtomicReference<>();
            this.windowCount = new AtomicInteger(1);
            this.queue = new LinkedQueue<>();
            this.errors = new ThrowableHolder();
            this.cancelled = new AtomicBoolean();
            this.boundarySupplier = boundarySupplier;
        }

        public final void disposeBoundary() {
            BoundarySubscriber disposed = DISPOSED_BOUNDARY;
            // getAndSet makes the sentinel stick and lets exactly one caller see the previous
            // subscriber to dispose it.
            Disposable previous = this.boundarySubscriber.getAndSet(disposed);
            if (previous != null && previous != disposed) {
                previous.dispose();
            }
        }

        public final void drain() {
            // Only the caller that moves the counter from 0 runs the loop; others just increment
            // it. For example, two calls arriving mid-drain raise it to 3. The first empty poll
            // subtracts 1, leaving 2, and the next empty poll subtracts 2, reaching 0 and exiting.
            if (getAndIncrement() != 0) {
                return;
            }
            Observer2<? super BaseObservable<T>> downstream = this.downstream;
            LinkedQueue<Object> queue = this.queue;
            ThrowableHolder errors = this.errors;
            int missed = 1;
            while (windowCount.get() != 0) {
                UnicastWindow<T> window = this.window;
                boolean done = this.done;
                // Errors are checked before polling, so queued items are dropped once an error and
                // done are both present.
                if (done && errors.get() != null) {
                    queue.clear();
                    Throwable error = ExceptionHelper.terminate(errors);
                    if (window != null) {
                        this.window = null;
                        window.onError(error);
                    }
                    downstream.onError(error);
                    return;
                }
                Object item = queue.poll();
                boolean empty = item == null;
                if (done && empty) {
                    // terminate re-reads the holder, so an error added after the earlier check
                    // still ends everything with onError.
                    Throwable error = ExceptionHelper.terminate(errors);
                    if (error == null) {
                        if (window != null) {
                            this.window = null;
                            window.onComplete();
                        }
                        downstream.onComplete();
                    } else {
                        if (window != null) {
                            this.window = null;
                            window.onError(error);
                        }
                        downstream.onError(error);
                    }
                    return;
                }
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                // onSubscribe queues a marker before any item can arrive, so a window exists when
                // items reach it.
                if (item != BOUNDARY_MARKER) {
                    window.onNext((T) item);
                    continue;
                }
                // A boundary closes the current window and opens the next one
                if (window != null) {
                    this.window = null;
                    window.onComplete();
                }
                // After cancellation the old window is still completed, but no new one is opened.
                if (!cancelled.get()) {
                    UnicastWindow<T> nextWindow = new UnicastWindow<>(bufferSize, this);
                    this.window = nextWindow;
                    // Counted before the window is handed out, so the window's later run call
                    // balances this increment.
                    windowCount.getAndIncrement();
                    SingleSourceBase boundarySource;
                    try {
                        Object source = boundarySupplier.call();
                        ObjectHelper.requireNonNull(source, "The other Callable returned a null ObservableSource");
                        boundarySource = (SingleSourceBase) source;
                    } catch (Throwable ex) {
                        Closeables.throwIfFatal(ex);
                        ExceptionHelper.addThrowable(errors, ex);
                        this.done = true;
                        continue;
                    }
                    BoundarySubscriber<T, B> boundary = new BoundarySubscriber<>(this);
                    AtomicReference<BoundarySubscriber<T, B>> boundarySubscriber = this.boundarySubscriber;
                    boolean installed = false;
                    while (true) {
                        if (boundarySubscriber.compareAndSet(null, boundary)) {
                            installed = true;
                            break;
                        }
                        // Retry only while the slot is still empty
                        if (boundarySubscriber.get() != null) {
                            break;
                        }
                    }
                    // If the slot held the disposed sentinel, the new window is neither given a
                    // boundary nor emitted downstream.
                    if (installed) {
                        // The boundary is subscribed before the window is emitted.
                        boundarySource.subscribe(boundary);
                        downstream.onNext(nextWindow);
                    }
                }
            }
            queue.clear();
            this.window = null;
        }

        @Override
        public final void dispose() {
            // compareAndSet makes dispose act once. It drops only the downstream's hold, so
            // upstream keeps running while emitted windows are open.
            if (this.cancelled.compareAndSet(false, true)) {
                disposeBoundary();
                if (this.windowCount.decrementAndGet() == 0) {
                    this.upstream.dispose();
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.cancelled.get();
        }

        @Override
        public final void onComplete() {
            // The boundary is disposed first so it cannot queue another window switch after
            // completion.
            disposeBoundary();
            this.done = true;
            drain();
        }

        @Override
        public final void onError(Throwable th) {
            disposeBoundary();
            ThrowableHolder errors = this.errors;
            // Errors the holder refuses are reported globally instead of terminating downstream.
            if (ExceptionHelper.addThrowable(errors, th)) {
                this.done = true;
                drain();
                return;
            }
            SchedulerHelper.reportError(th);
        }

        @Override
        public final void onNext(T t) {
            // Items are queued rather than delivered here, so window delivery stays serialized
            // inside drain.
            this.queue.offer(t);
            drain();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription. The initial marker then makes drain open the
            // first window.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
                this.queue.offer(BOUNDARY_MARKER);
                drain();
            }
        }

        @Override
        public final void run() {
            // This object is the Runnable given to each UnicastWindow. Each run releases one hold,
            // and the last release disposes upstream.
            if (this.windowCount.decrementAndGet() == 0) {
                this.upstream.dispose();
            }
        }
    }

    public ObservableWindowSupplier(SingleSourceBase<T> source, Callable<? extends SingleSourceBase<B>> boundarySupplier, int bufferSize) {
        super(source);
        this.boundarySupplier = boundarySupplier;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer2<? super BaseObservable<T>> observer) {
        ((SingleSourceBase) this.source).subscribe(new WindowMainObserver<>(observer, this.bufferSize, this.boundarySupplier));
    }
}
