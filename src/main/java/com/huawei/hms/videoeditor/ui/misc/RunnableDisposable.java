/*
 * Disposable that holds a scheduled worker task through ReferenceDisposable. Its toString shows
 * the disposed flag followed by the held task.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(TaskScheduler.Worker.Task task) {
        super(task);
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
