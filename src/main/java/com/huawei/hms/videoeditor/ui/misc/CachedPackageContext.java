/*
 * Wraps a base context so that it reports itself as its own application context. It supplies a
 * CachedPackageManager over the base context, built on the first getPackageManager call and reused
 * after that.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public final class CachedPackageContext extends ContextWrapper {
    public CachedPackageManager cachedPackageManager;

    public CachedPackageContext(Context base) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    @Override
    public PackageManager getPackageManager() {
        return cachedPackageManager != null ? cachedPackageManager :
                (cachedPackageManager = new CachedPackageManager(getBaseContext()));
    }
}
