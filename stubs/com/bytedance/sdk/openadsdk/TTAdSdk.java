// Plain stand-in of the Pangle (CSJ) ad SDK: init succeeds, no ad ever loads or shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Context and config are ignored and init always succeeds; Pangle's init can report fail.
        ready = true;
        if (callback != null) callback.success();
    }

    public static void start(Callback callback) {
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
