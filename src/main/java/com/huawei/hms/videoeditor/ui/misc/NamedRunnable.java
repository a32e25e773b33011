/*
 * Runs execute with the current thread renamed to a name built once at construction by r.g from
 * str and objArr.
 */
package com.huawei.hms.videoeditor.ui.misc;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String str, Object... objArr) {
        this.threadName = com.huawei.hms.network.embedded.r.g(str, objArr);
    }

    public abstract void execute();

    @Override
    public final void run() {
        Thread threadCurrentThread = Thread.currentThread();
        String name = threadCurrentThread.getName();
        threadCurrentThread.setName(this.threadName);
        try {
            execute();
        } finally {
            // Restoring the name in finally keeps it correct on pooled threads even when execute
            // throws.
            threadCurrentThread.setName(name);
        }
    }
}
