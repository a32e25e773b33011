// Plain stand-in of the HMS framework-common context holder: one application context, null until
// set.
package com.huawei.hms.framework.common;

import android.content.Context;

public class ContextHolder {
    private static volatile Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getKitContext() {
        return appContext;
    }

    public static Context getResourceContext() {
        return appContext;
    }
}
