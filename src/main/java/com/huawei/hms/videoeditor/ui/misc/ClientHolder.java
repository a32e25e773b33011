/*
 * Keeps process-wide client state in static fields. getInstance creates the ApiClient from
 * appContext on first use, so appContext must be assigned before that first call.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ClientHolder {
    public static Context appContext;
    public static final ClientLock lock = new ClientLock();
    public static ApiClient mApiClient = null;
    @SuppressLint({"StaticFieldLeak"})
    public static SdkManager sdk;
    public static long startTime;

    public static ApiClient getInstance() {
        // The client is built only while mApiClient is null. Later calls return the same instance
        // until someone resets the field.
        if (mApiClient == null) {
            synchronized (ClientHolder.class) {
                mApiClient = new ApiClient(appContext);
            }
        }
        return mApiClient;
    }
}
