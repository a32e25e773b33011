/*
 * Keeps a shared static Context and returns its package name, or an empty string when unset.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

public final class AppContext {

    public static Context appContext;

    public static final String getAppPackageName() {
        Context context = AppContext.appContext;
        return context == null ? "" : context.getPackageName();
    }
}
