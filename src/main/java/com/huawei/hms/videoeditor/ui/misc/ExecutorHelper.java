/*
 * Provides two background paths: a lazily created handler thread that runs posted runnables on its
 * looper, and a shared worker pool that SerialExecutor feeds one task at a time.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHelper {
    public static final ThreadPoolExecutor workerPool;

    public static Handler handler;
    public static HandlerThread handlerThread;
    public static void postToHandler(Runnable runnable) {
        if (handler == null) {
            synchronized (ExecutorHelper.class) {
                handlerThread = new HandlerThread("SDK_SUB");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
        handler.post(runnable);
    }

    // Runs submitted tasks one after another on the worker pool
    public static final class SerialExecutor implements Executor {
        public final LinkedList tasks = new LinkedList();
        public Runnable active;
        @Override
        public synchronized void execute(final Runnable runnable) {
            // Each task is wrapped so that, when it ends or throws, the next queued task starts,
            // chaining tasks in submission order.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // A null active slot means nothing is running, so this submission starts the chain.
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            if ((active = (Runnable) tasks.poll()) != null) {
                workerPool.execute(active);
            }
        }
    }
    static {
        // Because the unbounded queue never refuses a task, threads beyond the first are not
        // started; an idle worker exits after 10 seconds.
        workerPool = new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }
}
