// Plain stand-in of the HMS framework-common network helper: the active network's type from
// ConnectivityManager, -1 when there is none.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtil {
    public static int getNetworkType(Context context) {
        if (context == null) return -1;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static int netWork(Context context) {
        return getNetworkType(context);
    }

    /** No radio details are read: always empty. */
    public static Map<String, Integer> getLteSignalInfo(Context context) {
        return new HashMap<>();
    }
}
