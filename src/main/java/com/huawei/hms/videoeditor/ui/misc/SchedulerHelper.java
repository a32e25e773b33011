package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;

/**
 * Helpers for creating schedulers and reporting errors.
 */
public final class SchedulerHelper {

    /**
     * Invokes the Callable and returns its non-null result or throws
     * its exception wrapped into a RuntimeException
     * @param callable the callable to invoke
     * @return the non-null result
     * @throws NullPointerException if callable is null or the invocation
     * result is null
     * @throws RuntimeException wrapping checked exceptions if thrown by the callable
     */
    public static Scheduler requireScheduler(Callable<Scheduler> callable) {
        Scheduler r;
        try {
            r = callable.call();
            ObjectHelper.requireNonNull(r, "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            // Catching Throwable also catches the NullPointerException from requireNonNull, so a
            // null result goes through wrapOrThrow too.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return r;
    }

    /**
     * Wraps errors of unexpected types and forwards them to the current
     * thread's Thread.UncaughtExceptionHandler.
     */
    public static void reportError(Throwable e) {
        if (e == null) {
            e = new NullPointerException(
                "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Exceptions of these types are forwarded unchanged; any other type is wrapped in
            // UndeliverableException.
            if (!(e instanceof ProtocolViolationException || e instanceof EditorRuntimeException ||
                e instanceof IllegalStateException || e instanceof NullPointerException ||
                e instanceof IllegalArgumentException || e instanceof CompositeException)) {
                e = new UndeliverableException(e);
            }
        }
        // The trace is printed before the handler runs, whatever the handler then does.
        e.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // For a live thread with no handler set, its ThreadGroup is returned, so this is not null
        // for the current thread.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

    /**
     * Ensures the Runnable instance is not null and returns it.
     * @param r the runnable instance to check
     * @return the runnable
     * @throws NullPointerException if r is null
     */

    public static Runnable requireRunnable(Runnable r) {
        if (r == null) {
            throw new NullPointerException("run is null");
        }
        return r;
    }
}
