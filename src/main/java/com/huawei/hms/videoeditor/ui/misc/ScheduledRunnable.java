/*
 * Runs a wrapped Runnable as a cancellable scheduled task over three atomic slots: parent
 * container, Future and running thread. run records its thread, executes the task and reports any
 * throwable through SchedulerHelper. It then marks the slots FINISHED and removes the task from
 * the container. dispose and setFuture can interleave with run in any order, so each state change
 * is a compare-and-set loop on sentinel objects.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    /**
     * Sentinels are compared by identity: slot 0 uses DISPOSED and FINISHED, and slot 1 uses
     * CANCELLED, INTERRUPTED and FINISHED.
     */
    public static final Object DISPOSED = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object INTERRUPTED = new Object();
    public static final Object FINISHED = new Object();
    private static final long serialVersionUID = -6120223772001106981L;

    public final Runnable runnable;

    // Slots: 0 = parent container, 1 = future, 2 = thread running the task.
    public ScheduledRunnable(Runnable runnable, DisposableContainer disposableContainer) {
        super(3);
        this.runnable = runnable;
        lazySet(0, disposableContainer);
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        run();
        return null;
    }

    @Override // com.huawei.hms.videoeditor.ui.misc.Disposable
    public final void dispose() {
        while (true) {
            Object obj = get(1);
            if (obj == FINISHED || obj == CANCELLED || obj == INTERRUPTED) {
                break;
            }
            boolean z;
            // Interrupt only when the caller is not the thread running the task. A task that
            // disposes itself is cancelled without interrupting its own thread.
            if (get(2) != Thread.currentThread()) {
                z = true;
            } else {
                z = false;
            }
            Object obj2 = CANCELLED;
            if (z) {
                obj2 = INTERRUPTED;
            }
            if (!compareAndSet(1, obj, obj2)) {
                continue;
            }
            // A null slot means setFuture has not run yet; it will see the marker and cancel the
            // Future then.
            if (obj != null) {
                ((Future) obj).cancel(z);
            }
            break;
        }
        Object obj3;
        do {
            obj3 = get(0);
            // With a null parent, or a task already finished or disposed, there is nothing to
            // remove from a container.
            if (obj3 == FINISHED || obj3 == DISPOSED || obj3 == null) {
                return;
            }
        } while (!compareAndSet(0, obj3, DISPOSED));
        ((DisposableContainer) obj3).delete(this);
    }

    @Override // com.huawei.hms.videoeditor.ui.misc.Disposable
    public final boolean isDisposed() {
        Object obj = get(0);
        if (obj == DISPOSED || obj == FINISHED) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = FINISHED;
        lazySet(2, Thread.currentThread());
        try {
            this.runnable.run();
        } catch (Throwable th) {
            SchedulerHelper.reportError(th);
        } finally {
            lazySet(2, null);
            Object obj2 = get(0);
            // FINISHED replaces the parent unless dispose already claimed it, so the task is
            // deleted from the container at most once.
            if (obj2 != DISPOSED && compareAndSet(0, obj2, obj) && obj2 != null) {
                ((DisposableContainer) obj2).delete(this);
            }
            Object obj3;
            do {
                obj3 = get(1);
            } while (obj3 != CANCELLED && obj3 != INTERRUPTED && !compareAndSet(1, obj3, obj));
        }
    }

    public final void setFuture(Future<?> future) {
        Object obj;
        do {
            obj = get(1);
            if (obj != FINISHED) {
                if (obj == CANCELLED) {
                    future.cancel(false);
                    return;
                } else if (obj == INTERRUPTED) {
                    future.cancel(true);
                    return;
                }
            } else {
                return;
            }
        } while (!compareAndSet(1, obj, future));
    }
}
