// Plain stand-in of AppGallery Connect: never initialised, so no context and empty options.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static final AGConnectInstance INSTANCE = new AGConnectInstance();
    private final AGConnectOptions options = new AGConnectOptions();

    public static AGConnectInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Always null here, unlike AppGallery Connect's initialised context.
     */
    public Context getContext() {
        return null;
    }

    public AGConnectOptions getOptions() {
        return options;
    }
}
