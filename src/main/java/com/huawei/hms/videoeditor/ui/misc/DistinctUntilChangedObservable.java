/*
 * Passes an item on only when its key, taken by keySelector, differs from the key of the item just
 * before it. The outer stream wraps each subscriber in DistinctUntilChangedObserver, which keeps
 * the previous key. For keys A, A, B, A the first, third and fourth items pass. In normal mode
 * onNext filters; in fused mode onNext forwards signals unchanged and poll does the filtering as
 * the downstream drains the queue.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class DistinctUntilChangedObservable<T, K> extends SourcedEventStream {
    public final KeyComparer<? super K, ? super K> comparer;
    public final StreamFunction<? super T, K> keySelector;

    public static final class DistinctUntilChangedObserver<T, K> extends FusedObserverBase<T, T> {
        public final KeyComparer<? super K, ? super K> comparer;
        /**
         * Key of the previous item seen; it is valid only once hasLastKey is true, so a null first
         * key can still be stored and compared.
         */
        public K lastKey;
        public boolean hasLastKey;
        public final StreamFunction<? super T, K> keySelector;

        public DistinctUntilChangedObserver(EventObserver<? super T> downstream, StreamFunction<? super T, K> keySelector, KeyComparer<? super K, ? super K> comparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final int requestFusion(int mode) {
            return applyFusion(mode);
        }

        /**
         * Loops over the fused queue, dropping items whose key equals the previous one, and
         * returns null once the queue is empty. lastKey is updated on every item, including the
         * dropped ones.
         */
        @Override
        public final T poll() throws Exception {
            while (true) {
                T poll = this.queue.poll();
                if (poll == null) {
                    return null;
                }
                K apply = this.keySelector.apply(poll);
                if (!this.hasLastKey) {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                    return poll;
                }
                K k = this.lastKey;
                ((ObjectChecks.EqualsComparer) this.comparer).getClass();
                // The test uses ObjectChecks.equal after the comparer is cast to
                // ObjectChecks.EqualsComparer; any other comparer type fails that cast.
                if (!ObjectChecks.equal(k, apply)) {
                    this.lastKey = apply;
                    return poll;
                }
                this.lastKey = apply;
            }
        }

        @Override
        public final void onNext(T item) {
            if (this.done) {
                return;
            }
            int i = this.sourceMode;
            EventObserver<? super T> observer = this.downstream;
            // A nonzero sourceMode means fusion is active, so the item is forwarded unfiltered and
            // poll does the filtering later.
            if (i != 0) {
                observer.onNext(item);
                return;
            }
            try {
                K apply = this.keySelector.apply(item);
                if (this.hasLastKey) {
                    KeyComparer<? super K, ? super K> comparer = this.comparer;
                    K k = this.lastKey;
                    ((ObjectChecks.EqualsComparer) comparer).getClass();
                    boolean same = ObjectChecks.equal(k, apply);
                    // The new key is stored before the duplicate check returns, so each item is
                    // compared with the one just before it, not with the last item emitted.
                    this.lastKey = apply;
                    if (same) {
                        return;
                    }
                } else {
                    this.hasLastKey = true;
                    this.lastKey = apply;
                }
            } catch (Throwable th) {
                // A throwing keySelector ends the stream through fail, and the item is not
                // forwarded.
                fail(th);
                return;
            }
            observer.onNext(item);
        }
    }

    public DistinctUntilChangedObservable(EventStream<T> source, StreamFunction<? super T, K> keySelector, KeyComparer<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> observer) {
        ((EventStream) this.source).subscribe(new DistinctUntilChangedObserver<>(observer, this.keySelector, this.comparer));
    }
}
