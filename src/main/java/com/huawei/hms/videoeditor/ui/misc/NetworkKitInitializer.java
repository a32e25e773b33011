/*
 * Holds one shared initializer with a single-thread executor and a two-party barrier.
 * NetworkInitTask installs a crash handler that keeps the previous default handler and reports it.
 * It then adds a NetworkObserver to the shared registry and registers a connectivity-change
 * receiver on the given context. Finally it waits on the barrier so that another caller of await
 * can pair with it. If no one arrives within one second, the wait times out and the barrier is
 * broken.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.IntentFilter;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.InitReport;
import com.huawei.hms.network.httpclient.excutor.PolicyExecutor;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NetworkKitInitializer {
    public static final NetworkKitInitializer INSTANCE = new NetworkKitInitializer();
    public final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor("ComposedNetworkKit_initKit");
    public PolicyExecutor policyExecutor;
    /**
     * With two parties, the task is one, so another caller must await this same barrier for either
     * side to pass before the timeout.
     */
    public final CyclicBarrier cyclicBarrier = new CyclicBarrier(2);

    public final class NetworkInitTask implements Runnable {

        public final Context context;

        public NetworkInitTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            CrashHandler handler = new CrashHandler();
            // The current default handler is saved on the new handler before it is replaced, so it
            // stays reachable once the new one is installed.
            handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
            InitReport.reportWhenInit(new InitCrashReport(handler));
            ObserverRegistry registry = ObserverRegistry.instance;
            NetworkObserver observer = new NetworkObserver();
            registry.observers.add(observer);
            // loads the receiver class up front
            int receiverState = com.huawei.hms.network.embedded.z2.a;
            Context appContext = this.context;
            // A null context skips only the receiver registration; the barrier wait below still
            // runs.
            if (appContext == null) {
                Logger.w("NetworkStateReceiver", "invalid parameter");
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                try {
                    appContext.registerReceiver(new com.huawei.hms.network.embedded.z2(), filter);
                } catch (RuntimeException e) {
                    Logger.w("NetworkStateReceiver", "the broadcast register failed!");
                }
                Logger.v("NetworkStateReceiver", "Register Network State Listen Success!");
            }
            // wait at most one second for the other party of the barrier
            try {
                NetworkKitInitializer.this.cyclicBarrier.await(1L, TimeUnit.SECONDS);
            } catch (BrokenBarrierException | InterruptedException | TimeoutException e) {
                Logger.w("ComposedNetworkKit", "cyclicBarrier  await error!");
            }
        }
    }
}
