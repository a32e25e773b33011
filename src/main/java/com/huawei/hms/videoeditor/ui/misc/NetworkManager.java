/*
 * Abstract base for network services such as DNS lookup, request interception, timing stats,
 * caching and analytics data. It also holds two process-wide objects, a shared HttpClient and the
 * single NetworkManagerImpl. Both are built lazily on first request and then reused.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;

import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Interceptor;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

public abstract class NetworkManager {
    public static volatile HttpClient httpClient;
    public static volatile NetworkManagerImpl instance;

    public static synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            // The client is built with zero retries on connection failure, so a failed connection
            // surfaces at once. The whole static method is synchronized, so only one client is
            // ever created.
            httpClient = new HttpClient.Builder().retryTimeOnConnectionFailure(0).build();
        }
        return httpClient;
    }

    public abstract DnsResult lookupDns(String host, List<InetAddress> addresses);

    public abstract DnsResolver getHttpDns(boolean enabled);

    public abstract void intercept(Interceptor.Chain chain);


    public abstract boolean isTimeoutExceeded(long start, long end);

    public abstract RequestStats getRequestStats(long start, long end);

    public abstract Map<String, Integer> getDnsCounts();

    public abstract LinkedHashMapPack getHianalyticsData(String key);

    public abstract void setCacheEnabled(boolean enabled);

    public abstract void setDebug(boolean enabled);

    public abstract void clearCache();

    public abstract void init(Context context);

    public abstract boolean isEnabled();

    public abstract String getAppId();


    public static NetworkManager getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists. The
        // second check, made under the lock, stops two racing threads from each creating an
        // implementation. The volatile field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManagerImpl();
                }
            }
        }
        return instance;
    }
}
