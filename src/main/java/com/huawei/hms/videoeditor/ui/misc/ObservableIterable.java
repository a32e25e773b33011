/*
 * Turns a source into a blocking Iterable. Each iterator() call subscribes a new BlockingIterator
 * to the materialized stream, whose items reach onNext as Notification objects. onNext keeps only
 * the newest unconsumed notification in an atomic slot and releases a semaphore permit when that
 * slot was empty. hasNext blocks on the semaphore, takes the slot and throws when it holds an
 * error marker. next returns the value and clears current, so the following hasNext waits again.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableIterable<T> implements Iterable<T> {
    public final SingleSourceBase<T> source;

    public static final class BlockingIterator<T> extends DisposableObserver implements Iterator<T> {
        /**
         * Notification taken from the slot and not yet consumed; null means hasNext must wait for
         * the next one.
         */
        public Notification<T> current;
        /**
         * Starts with zero permits, so the first hasNext blocks until onNext delivers something.
         */
        public final Semaphore signal = new Semaphore(0);
        /**
         * Holds at most one pending notification; a newer one overwrites an unread older one
         * without adding a permit.
         */
        public final AtomicReference<Notification<T>> pending = new AtomicReference<>();

        @Override
        public final boolean hasNext() {
            Notification<T> notification = this.current;
            // An error kept in current makes every later hasNext throw, because this path never
            // clears it.
            if (notification != null && notification.a instanceof NotificationLite.ErrorNotification) {
                throw ExceptionHelper.d(notification.b());
            }
            if (notification == null) {
                try {
                    this.signal.acquire();
                    // A permit is released only after onNext fills an empty slot, and only this
                    // line empties the slot after acquiring one, so the slot is filled when
                    // acquire returns.
                    Notification<T> andSet = this.pending.getAndSet(null);
                    this.current = andSet;
                    if (andSet.a instanceof NotificationLite.ErrorNotification) {
                        throw ExceptionHelper.d(andSet.b());
                    }
                } catch (InterruptedException e) {
                    // Interruption disposes the subscription before throwing, so this iterator
                    // receives no further items.
                    dispose();
                    this.current = Notification.a(e);
                    throw ExceptionHelper.d(e);
                }
            }
            Notification<T> currentNotification = this.current;
            Object value = currentNotification.a;
            // A null value or an error marker gives false, which ends iteration.
            return (value == null || (value instanceof NotificationLite.ErrorNotification)) ? false : true;
        }

        @Override
        public final T next() {
            if (hasNext()) {
                Notification<T> notification = this.current;
                Object value = notification.a;
                if (value == null || (value instanceof NotificationLite.ErrorNotification)) {
                    value = null;
                }
                T t = (T) value;
                // Clearing current makes the next hasNext block for a new notification; without
                // it, the same element would be returned again.
                this.current = null;
                return t;
            }
            throw new NoSuchElementException();
        }

        @Override
        public final void onComplete() {
        }

        @Override
        public final void onError(Throwable error) {
            // Errors arriving through this callback go to SchedulerHelper.reportError and never
            // reach the iterator's caller.
            SchedulerHelper.reportError(error);
        }

        @Override
        public final void onNext(Object obj) {
            Notification notification = (Notification) obj;
            if (this.pending.getAndSet(notification) == null) {
                this.signal.release();
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }

    public ObservableIterable(SingleSourceBase<T> singleSourceBase) {
        this.source = singleSourceBase;
    }

    @Override
    public final Iterator<T> iterator() {
        BlockingIterator blockingIterator = new BlockingIterator();
        // The subscription happens before the iterator is returned, so items emitted during
        // subscribe already land in the single slot, where only the newest unconsumed one is kept.
        Observable.wrap(this.source).materialize().subscribe(blockingIterator);
        return blockingIterator;
    }
}
