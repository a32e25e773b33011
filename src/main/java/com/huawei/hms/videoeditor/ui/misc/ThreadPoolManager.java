/*
 * Holds one shared cached thread pool whose threads are named by BizThreadFactory. The pool is
 * built in the constructor. InstanceHolder creates the single ThreadPoolManager when its INSTANCE
 * field is first read, relying on JVM class initialisation for lazy, thread-safe creation.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.framework.common.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolManager {

    public static final class InstanceHolder {

        public static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }
    public ExecutorService executor;

    public static final class BizThreadFactory implements ThreadFactory {
        public static final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public final Thread newThread(Runnable runnable) {
            AtomicInteger atomicInteger;
            int index;
            StringBuilder name = new StringBuilder("HttpsBizThreadPool-");
            // The compare-and-set loop retries until it claims an index. This names threads
            // HttpsBizThreadPool-0, HttpsBizThreadPool-1 and so on, wrapping back to 0 after
            // Integer.MAX_VALUE instead of overflowing.
            do {
                atomicInteger = threadCounter;
                index = atomicInteger.get();
            } while (!atomicInteger.compareAndSet(index, index >= Integer.MAX_VALUE ? 0 : index + 1));
            name.append(index);
            return new Thread(runnable, name.toString());
        }
    }
    public ThreadPoolManager() {
        this.executor = null;
        Logger.i("RequestThreadPoolMgr", "ThreadPool init!");
        this.executor = Executors.newCachedThreadPool(new BizThreadFactory());
    }
}
