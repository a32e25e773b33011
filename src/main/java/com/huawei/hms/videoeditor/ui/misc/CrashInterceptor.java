package com.huawei.hms.videoeditor.ui.misc;

/**
 * Interceptor to observe crashes.
 */
public interface CrashInterceptor {
    /**
     * Called when an exception occurs on one thread.
     *
     * @param tr Throwable caught by the thread.
     * @param thread Thread used for exception
     */
    boolean handleUncaught(Throwable tr, Thread thread);

    boolean isEnabled();
}
