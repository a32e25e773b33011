/*
 * The upstream is subscribed with unbounded demand while the downstream receives only the newest
 * item not yet taken, older ones being overwritten. DrainSubscriber shares one AtomicReference
 * slot between the upstream signals and the drain loop, tracks downstream demand in requested, and
 * uses its own integer value as a work counter so only one thread runs the loop while others just
 * record pending work.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Keeps only the latest upstream item and emits it when the downstream requests more. */
public final class SubscriberOperator<T> extends SourceOperator<T, T> {

    /**
     * Its inherited integer is the drain counter: nonzero means a drain is running and may owe
     * further passes.
     */
    public static final class DrainSubscriber<T> extends AtomicInteger implements UpstreamSubscriber<T>, FlowSubscription {
        private static final long serialVersionUID = 163080509307634843L;

        public final FlowSubscriber<? super T> downstream;

        public FlowSubscription upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * Written before done is set, so a thread that reads done as true also sees the error.
         */
        public Throwable error;

        public final AtomicLong requested = new AtomicLong();

        public final AtomicReference<T> current = new AtomicReference<>();

        public DrainSubscriber(FlowSubscriber<? super T> flowSubscriber) {
            this.downstream = flowSubscriber;
        }

        /**
         * Cancellation wins and clears the slot; once done, an error goes out first even while an
         * item waits, and completion is sent only when the slot is empty.
         */
        public final boolean checkTerminated(boolean z, boolean z2, FlowSubscriber<?> flowSubscriber, AtomicReference<T> atomicReference) {
            if (this.cancelled) {
                atomicReference.lazySet(null);
                return true;
            } else if (z) {
                Throwable th = this.error;
                if (th != null) {
                    atomicReference.lazySet(null);
                    flowSubscriber.onError(th);
                    return true;
                } else if (z2) {
                    flowSubscriber.onComplete();
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                if (getAndIncrement() == 0) {
                    this.current.lazySet(null);
                }
            }
        }

        public final void drain() {
            if (getAndIncrement() == 0) {
                FlowSubscriber<? super T> flowSubscriber = this.downstream;
                AtomicLong atomicLong = this.requested;
                AtomicReference<T> atomicReference = this.current;
                // i counts the signals this pass covers; addAndGet(-i) subtracts them, and a
                // nonzero result means more signals came meanwhile, so the loop runs again.
                int i = 1;
                do {
                    long j = 0;
                    // getAndSet takes the item out of the slot, so no item is delivered twice; an
                    // empty slot ends emitting for this pass.
                    while (j != atomicLong.get()) {
                        boolean z = this.done;
                        T andSet = atomicReference.getAndSet(null);
                        boolean z2 = andSet == null;
                        if (checkTerminated(z, z2, flowSubscriber, atomicReference)) {
                            return;
                        }
                        if (z2) {
                            break;
                        }
                        flowSubscriber.onNext(andSet);
                        j++;
                    }
                    // With demand used up, terminal events are still checked, e.g. with no demand
                    // and an error already set, onError is sent at once, but with an item still
                    // held completion waits until that item is requested and sent.
                    if (j == atomicLong.get()) {
                        boolean z3 = this.done;
                        if (checkTerminated(z3, atomicReference.get() == null, flowSubscriber, atomicReference)) {
                            return;
                        }
                    }
                    if (j != 0) {
                        Closeables.produced(atomicLong, j);
                    }
                    i = addAndGet(-i);
                } while (i != 0);
            }
        }

        @Override
        public final void request(long j) {
            if (SubscriptionChecks.isValidRequest(j)) {
                // After the amount passes the validity check, drain runs so a held item can go out
                // right away.
                Closeables.add(this.requested, j);
                drain();
            }
        }

        @Override
        public final void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public final void onError(Throwable th) {
            this.error = th;
            this.done = true;
            drain();
        }

        @Override
        public final void onNext(T t) {
            // lazySet replaces any item not yet taken, which is how older items are dropped.
            this.current.lazySet(t);
            drain();
        }

        @Override
        public final void onSubscribe(FlowSubscription flowSubscription) {
            if (SubscriptionChecks.isValidSubscription(this.upstream, flowSubscription)) {
                this.upstream = flowSubscription;
                this.downstream.onSubscribe(this);
                // Upstream is asked for everything at once; pacing toward the downstream comes
                // only from the one-item slot.
                flowSubscription.request(Long.MAX_VALUE);
            }
        }
    }

    public SubscriberOperator(FlowSource flowSource) {
        super(flowSource);
    }

    @Override
    public final void subscribeActual(FlowSubscriber<? super T> flowSubscriber) {
        // Each downstream subscriber gets its own DrainSubscriber wrapped around the source.
        this.source.subscribe(new DrainSubscriber<>(flowSubscriber));
    }
}
