/*
 * Runs the wrapped runnable as a Callable that always returns null, recording the running thread
 * while it works; the finally block marks the task FINISHED and clears the runner even when the
 * runnable throws.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TrackedFutureTask extends AbstractRunnableTask implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    public TrackedFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Object call() throws Exception {
        FutureTask<Void> futureTask = AbstractRunnableTask.FINISHED;
        runner = Thread.currentThread();
        try {
            runnable.run();
            return null;
        } finally {
            lazySet(futureTask);
            runner = null;
        }
    }
}
