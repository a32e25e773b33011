/*
 * Runs a callable that yields a Result2 and stores that result once, either synchronously in the
 * constructor or on a shared cached thread pool. When the work finishes, setResult records the
 * outcome and posts a DispatchRunnable2 to a handler bound to the main looper, so the dispatch
 * runs on the main thread. Failures are wrapped in a Result2 rather than thrown to the caller.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class DeferredTask<T> {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * LinkedHashSet keeps insertion order and drops duplicate entries; the initial capacity is
     * one.
     */
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    public volatile Result2<T> result = null;

    /**
     * Runs on a pool thread; done fires once the callable completes, and a cancelled future
     * records nothing.
     */
    public final class TaskFuture extends FutureTask<Result2<T>> {
        public TaskFuture(Callable<Result2<T>> callable) {
            super(callable);
        }

        @Override // java.util.concurrent.FutureTask
        public final void done() {
            Result2<T> result2;
            if (!isCancelled()) {
                try {
                    result2 = (Result2<T>) get();
                } catch (InterruptedException | ExecutionException e) {
                    result2 = new Result2<>(e);
                }
                DeferredTask.this.setResult(result2);
            }
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public DeferredTask(Callable<Result2<T>> callable, boolean z) {
        // With z true the callable runs on the calling thread, and any Throwable, not only an
        // Exception, becomes a failed Result2.
        if (z) {
            try {
                setResult(callable.call());
                return;
            } catch (Throwable th) {
                setResult(new Result2<>(th));
                return;
            }
        }
        executor.execute(new TaskFuture(callable));
    }

    public final void setResult(@Nullable Result2<T> result) {
        if (this.result == null) {
            this.result = result;
            this.handler.post(new DispatchRunnable2(5, this));
        } else {
            throw new IllegalStateException("A task may only be set once.");
        }
    }

    // Not usable: always fails.
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public DeferredTask() {
        throw null;
    }
}
