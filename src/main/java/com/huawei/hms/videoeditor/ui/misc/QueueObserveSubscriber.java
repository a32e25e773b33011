/*
 * Inner observer for a ConcatObservable.ConcatObserver parent: it buffers or fuses one inner
 * source's items and calls the parent's drain after each signal. The upstream Disposable is held
 * in this object's own AtomicReference, set once in onSubscribe and cleared through dispose.
 * onSubscribe must run first, since it picks the sourceMode and the queue that onNext and the
 * parent's drain use. Errors go into the parent's shared error container, and the volatile done
 * flag marks termination.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.atomic.AtomicReference;

public final class QueueObserveSubscriber<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -5417183359794346637L;

    /**
     * This must be a ConcatObservable.ConcatObserver, since every signal method casts to it.
     */
    public final ObserveParent<T> parent;

    public final int prefetch;

    public SimpleQueue<T> queue;

    public volatile boolean done;

    public int sourceMode;

    public QueueObserveSubscriber(ObserveParent<T> parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onComplete() {
        ConcatObservable.ConcatObserver parentObserver = (ConcatObservable.ConcatObserver) this.parent;
        this.done = true;
        parentObserver.drain();
    }

    @Override
    public final void onError(Throwable error) {
        ConcatObservable.ConcatObserver parentObserver = (ConcatObservable.ConcatObserver) this.parent;
        ErrorContainer errors = parentObserver.errors;
        // When the container refuses the error, it goes to ErrorHooks and done stays false. In
        // errorMode 1 the parent's upstream is also disposed.
        if (ErrorUtils.add(errors, error)) {
            if (parentObserver.errorMode == 1) {
                parentObserver.upstream.dispose();
            }
            // done is written before drain so that the drain pass can see the termination.
            this.done = true;
            parentObserver.drain();
        } else {
            ErrorHooks.onError(error);
        }
    }

    @Override
    public final void onNext(T value) {
        int mode = this.sourceMode;
        ObserveParent<T> owner = this.parent;
        // In mode 0 the item is queued here. In the fused modes the source owns the queue, so
        // onNext only triggers a drain.
        if (mode == 0) {
            ConcatObservable.ConcatObserver parentObserver = (ConcatObservable.ConcatObserver) owner;
            this.queue.offer(value);
            parentObserver.drain();
        } else {
            ((ConcatObservable.ConcatObserver) owner).drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce fails on a second onSubscribe, and the first upstream stays in place.
        if (DisposableHelper.setOnce(this, disposable)) {
            if (disposable instanceof Offerable) {
                QueueFuseable<T> fuseable = (Offerable)disposable;
                int requestMode = fuseable.requestFusion(3);
                // Mode 1 uses the source itself as the queue and sets done before the first drain.
                // Mode 2 also uses the source as the queue but leaves done to onComplete.
                if (requestMode == 1) {
                    this.sourceMode = requestMode;
                    this.queue = fuseable;
                    this.done = true;
                    ((ConcatObservable.ConcatObserver) this.parent).drain();
                    return;
                }

                if (requestMode == 2) {
                    this.sourceMode = requestMode;
                    this.queue = fuseable;
                    return;
                }
            }

            // A positive prefetch gives an unbounded SpscLinkedArrayQueue sized prefetch, e.g. 16 gives 16.
            // Zero or a negative value gives an SpscLinkedArrayQueue sized -prefetch, e.g. -8
            // gives 8.
            int negPref = -this.prefetch;
            this.queue = negPref < 0 ? new SpscLinkedArrayQueue(-negPref) : new SpscLinkedArrayQueue(negPref);
        }
    }
}
