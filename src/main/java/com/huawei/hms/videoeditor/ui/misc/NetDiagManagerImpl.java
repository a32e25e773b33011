/*
 * Runs network diagnostics: init, given a non-null context, registers one listener sharing the
 * NetDiagState and flips the started flag, and several methods return early or return empty
 * results until that has happened. Detection runs as DetectTask jobs on the NetDetectPolicy's
 * executor, and request metrics go to the shared ThreadManager pool. getRequestStats builds a
 * snapshot from the shared signal, network and diag caches, waiting up to 10 seconds on the
 * policy's collect latch. getHttpDns reads QoE metrics from a content provider, with throttling
 * kept in the shared QoeState. lookupDns sends a synchronous GET to a domain and returns its
 * metrics.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.SettingUtil;
import com.huawei.hms.framework.common.check.ProviderCheckUtil;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.qoes.HmsQoEApiManager;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetDiagManagerImpl extends NetDiagManager {

    /**
     * Set only by setDebug; while false, setCacheEnabled refreshes the state but submits no
     * detection task.
     */
    public boolean enabled;

    public final NetDiagState netDiagState;

    public final NetDetectPolicy detectPolicy;

    /**
     * Set once by init with a non-null context and never cleared in this class; isEnabled,
     * setCacheEnabled, getRequestStats and clearCache check it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public NetDiagManagerImpl() {
        this.netDiagState = new NetDiagState();
        // The policy gets the same state instance that init later hands to the listener, so both
        // work on one shared NetDiagState.
        this.detectPolicy = new NetDetectPolicy(netDiagState);
    }

    @Override
    public final void init(Context context) {
        if (context == null) {
            Logger.w("NetDiagManagerImpl", "context == null");
            return;
        }
        // compareAndSet makes repeat init calls do nothing, so the listener is added only once
        // even with concurrent callers.
        if (started.compareAndSet(false, true)) {
            ListenerRegistry.INSTANCE.listeners.add(new NetDiagListener(netDiagState));
        }
    }

    @Override
    public final void setDebug(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Submits a DetectTask tagged "default", blocks until it finishes, then returns
     * NetDetectPolicy.hasDetectResult(); returns false when not started or when waiting throws.
     */
    @Override
    public final boolean isEnabled() {
        if (started.get()) {
            NetDetectPolicy policy = this.detectPolicy;
            try {
                Future<?> future;
                try {
                    future = policy.taskExecutor.submit(new DetectTask(policy, "default"));
                } catch (RejectedExecutionException e) {
                    Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and reject", e);
                    future = null;
                } catch (Exception e) {
                    Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and other exception", e);
                    future = null;
                }
                // A null future means submission failed; the result is then read without waiting
                // for any task.
                if (future != null) {
                    future.get();
                }
                return NetDetectPolicy.hasDetectResult();
            } catch (ExecutionException e) {
                Logger.w("NetDetectAndPolicy", "the executionException has occur", e);
            } catch (InterruptedException e) {
                Logger.w("NetDetectAndPolicy", "the InterruptedException has occur", e);
            } catch (Exception e) {
                Logger.w("NetDetectAndPolicy", "the other Exception has occur", e);
            }
        }
        return false;
    }

    /**
     * Queues a RequestMetricsTask for the chain on the shared executor and returns at once; any
     * Throwable from execute is logged and reported as a crash instead of reaching the caller.
     */
    @Override
    public final void intercept(Interceptor.Chain chain) {
        RequestMetricsCache cache = RequestMetricsCache.INSTANCE;
        ThreadManager threadManager = ThreadManager.Holder.INSTANCE;
        RequestMetricsTask task = new RequestMetricsTask(cache, chain);
        try {
            threadManager.executor.execute(new ThreadManager.TaskWrapper(task));
        } catch (Throwable e) {
            Logger.e("ThreadManager", "task exception!", e);
            HianalyticsHelper.getInstance().reportException(e, "crash");
        }
    }

    /**
     * Needs init; refreshes the shared state, then, only in debug mode, submits a DetectTask
     * carrying the status without waiting for it, and submission errors are only logged.
     */
    @Override
    public final void setCacheEnabled(boolean status) {
        if (!started.get()) {
            Logger.w("NetDiagManagerImpl", "stop has error! pls check init is ok?");
            return;
        }
        netDiagState.refresh();
        if (enabled) {
            Boolean flag = status;
            NetDetectPolicy policy = this.detectPolicy;
            try {
                policy.taskExecutor.submit(new DetectTask(policy, flag));
            } catch (RejectedExecutionException e) {
                Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and reject", e);
            } catch (Exception e) {
                Logger.w("NetDetectAndPolicy", "the taskExecutor has error! and other exception", e);
            }
        }
    }

    /**
     * When not started, returns an empty NetDiagResult; otherwise fills each part, using a default
     * metrics object when a cache is empty so those fields are never null.
     */
    @Override
    public final NetDiagResult getRequestStats(long time, long sinceTime) {
        if (started.get()) {
            NetDetectPolicy policy = this.detectPolicy;
            Logger.v("NetDetectAndPolicy", "obtain the info time:" + time + "/" + sinceTime);
            NetDiagResult result = new NetDiagResult();
            result.timeInfo = TimeInfoHelper.collect(SystemClock.elapsedRealtime());
            SignalMetrics signalMetrics = SignalInfoCache.INSTANCE.history.peekLast();
            if (signalMetrics == null) {
                Logger.v("SignalInfoCache", "the networkInfoMetrics is null,and return new object");
                signalMetrics = new DefaultSignalMetrics();
            }
            result.signalInfo = signalMetrics;
            // lastSignal is a separate field from the signal history, so the two signal values in
            // the result can differ.
            DefaultSignalMetrics lastSignal = SignalInfoCache.INSTANCE.lastSignal;
            result.lastSignalInfo = lastSignal == null ? new DefaultSignalMetrics() : lastSignal;
            NetworkMetrics networkMetrics = NetworkInfoCache.INSTANCE.history.peekLast();
            if (networkMetrics == null) {
                Logger.v("NetworkInfoCache", "the networkInfoMetrics is null,and return new object");
                networkMetrics = new DefaultNetworkMetrics();
            }
            result.networkInfo = networkMetrics;
            // Reads the adb_enabled secure setting (default 0) only when a resource context
            // exists; otherwise the result keeps its own default.
            if (ContextHolder.getResourceContext() != null) {
                result.adbEnabled = SettingUtil.getSecureInt(ContextHolder.getResourceContext().getContentResolver(),
                        "adb_enabled", 0);
            }
            result.networkChange = NetDetectPolicy.getNetworkChange(time, sinceTime);
            try {
                // await returns true if the latch reached zero and false after the 10-second
                // timeout; diagInfo is read in both cases, so it may predate the running
                // collection.
                CountDownLatch latch = policy.collectLatch;
                if (latch != null) {
                    Logger.i("NetDetectAndPolicy",
                            "the netdiag has collected;and the timeout = " + latch.await(10L, TimeUnit.SECONDS));
                }
                result.diagInfo = NetDiagInfoCache.INSTANCE.getLatest();
            } catch (InterruptedException e) {
                Logger.w("NetDetectAndPolicy", "the wait has timeout! and exit it!");
            }
            return result;
        } else {
            return new NetDiagResult();
        }
    }

    /**
     * True when NetDetectPolicy reports any network change between the two times, or when
     * NetworkUtil.netWork returns -1 for the current context.
     */
    @Override
    public final boolean isTimeoutExceeded(long time, long reTime) {
        int netWork = NetworkUtil.netWork(ContextHolder.getResourceContext());
        int networkChange = NetDetectPolicy.getNetworkChange(time, reTime);
        Logger.i("NetDetectAndPolicy", "current_network_change : %d ,current_network_type: %d", networkChange,
                netWork);
        return networkChange != 0 || netWork == -1;
    }

    /**
     * Returns NetworkUtil's LTE signal map for the resource context, with no started check.
     */
    @Override
    public final Map<String, Integer> getDnsCounts() {
        return NetworkUtil
                .getLteSignalInfo(ContextHolder.getResourceContext());
    }

    /**
     * Like setCacheEnabled without the detection step: it needs init and only refreshes the shared
     * state.
     */
    @Override
    public final void clearCache() {
        if (!started.get()) {
            Logger.w("NetDiagManagerImpl", "start has error! pls check init is ok?");
            return;
        }
        netDiagState.refresh();
    }

    /**
     * Returns a JSON string with a fixed version field and a requestFinishedInfo array, one entry
     * per cached record's toJson, in iteration order; on JSONException, whatever was added so far
     * is returned.
     */
    @Override
    public final String getAppId() {
        RequestMetricsCache cache = RequestMetricsCache.INSTANCE;
        JSONObject object = new JSONObject();
        try {
            object.put("version", "6.0.3.300");
            JSONArray array = new JSONArray();
            Iterator<RequestMetricsRecord> iterator = cache.records.iterator();
            while (iterator.hasNext()) {
                array.put(iterator.next().toJson());
            }
            object.put("requestFinishedInfo", array);
        } catch (JSONException e) {
            Logger.w("RequestMetricsCache", "Get RequestMetricsCache Error");
        }
        return object.toString();
    }

    /**
     * Starts a QoE metrics request for the header and returns a new empty pack on every path; a
     * missing kit class (NoClassDefFoundError) is only logged, and any other Throwable is also
     * reported as a crash.
     */
    @Override
    public final LinkedHashMapPack getHianalyticsData(String header) {
        try {
            HmsQoEApiManager.getInstance().requestNQoEMetrics(header);
            return new LinkedHashMapPack();
        } catch (NoClassDefFoundError e) {
            Logger.v("NetDiagManagerImpl", "the qoes or wireless kit need dependency");
        } catch (Throwable th) {
            HianalyticsHelper.getInstance().reportException(th, "crash");
            Logger.v("NetDiagManagerImpl", "the qoes or wireless kit has fatal error");
        }
        return new LinkedHashMapPack();
    }

    /**
     * Queries the wireless kit provider for QoE metrics, suppressing calls that come too often.
     *
     * @param reportFlag whether the call is made for a report rather than an api call
     * @return QoeResult with the status and the collected metrics
     */
    @Override
    public final QoeResult getHttpDns(boolean reportFlag) {
        QoeState qoeState = QoeState.Holder.INSTANCE;
        // Every early return yields a map holding only status 0; status becomes 1 only on a
        // successful provider read.
        HashMap map = new HashMap<>();
        map.put("status", 0);
        // After a failed read, calls within 500 ms are rejected: a failure at t=1000 blocks a call
        // at t=1300 (300 < 500), but one at t=1600 goes ahead.
        if (System.currentTimeMillis() - qoeState.lastRetryTime < 500L) {
            Logger.d("QoeManager", "call in retry suppress time, the suppress time is 500");
            return new QoeResult(map);
        }
        // Once the provider is marked unavailable or three failures are counted, every call ends
        // at the final log; this method never clears the flag and resets the count only on
        // success, which cannot happen once the count reaches 3.
        if (!qoeState.providerUnavailable) {
            AtomicInteger retryCount = qoeState.retryCount;
            if (retryCount.get() < 3) {
                // Api calls and report calls are throttled separately, each against its own
                // last-success time and suppress time.
                if (!reportFlag && System.currentTimeMillis() - qoeState.lastCallTime < qoeState.callSuppressTime) {
                    Logger.d("QoeManager", "api call suppress, the suppress time is " + qoeState.callSuppressTime);
                    return new QoeResult(map);
                }
                if (reportFlag
                        && System.currentTimeMillis() - qoeState.lastReportTime < qoeState.reportSuppressTime) {
                    Logger.d("QoeManager", "Ha report suppress, the suppress time is " + qoeState.reportSuppressTime);
                    return new QoeResult(map);
                }
                Context appContext = ContextHolder.getAppContext();
                String packageName = ContextHolder.getAppContext().getPackageName();
                Bundle bundle = new Bundle();
                Uri uri = Uri.parse("content://com.huawei.hms.contentprovider");
                BaseBundle qoeBundle;
                // An invalid provider URI marks the provider unavailable, which stops all later
                // calls from this method.
                if (!ProviderCheckUtil.isValid(uri)) {
                    qoeState.providerUnavailable = true;
                    qoeBundle = null;
                } else {
                    bundle.putString("hms_cp_bundle_key",
                            "content://com.huawei.hms.contentprovider/com.huawei.hms.wireless/qoe");
                    try {
                        // Any Throwable from the provider call also marks it unavailable; a null
                        // bundle counts only as a failed read.
                        qoeBundle = appContext.getContentResolver().call(uri, "Qoe", packageName, bundle);
                        if (qoeBundle == null) {
                            Logger.d("QoeManager", "call provider success : but res is null");
                        }
                    } catch (Throwable e) {
                        qoeState.providerUnavailable = true;
                        Logger.v("QoeManager", "call QoeProvider fail, error is " + e.getMessage());
                        qoeBundle = null;
                    }
                }
                // A read counts as success only with a bundle and a non-zero channelNum; every key
                // is copied with getInt, which gives 0 for keys that are not ints.
                if (qoeBundle != null && qoeBundle.getInt("channelNum") != 0) {
                    Logger.d("QoeManager", "qoe info not null");
                    for (String key : qoeBundle.keySet()) {
                        map.put(key, qoeBundle.getInt(key));
                        Logger.d("QoeManager", "key : " + key + " value : " + qoeBundle.getInt(key));
                    }
                    // Written after the copy, so it overrides any status key that came from the
                    // bundle.
                    map.put("status", 1);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Only the timestamp for this kind of call is moved, so a successful report
                    // does not throttle api calls.
                    if (reportFlag) {
                        qoeState.lastReportTime = currentTimeMillis;
                        Logger.d("QoeManager", "update last ReportTime " + qoeState.lastReportTime);
                    } else {
                        qoeState.lastCallTime = currentTimeMillis;
                        Logger.d("QoeManager", "update last CallTime " + qoeState.lastCallTime);
                    }
                    if (retryCount.get() != 0) {
                        retryCount.set(0);
                    }
                } else {
                    // Reached on a null bundle, on a zero channelNum, and after the provider is
                    // marked unavailable; it bumps the failure count and starts the 500 ms window.
                    retryCount.addAndGet(1);
                    qoeState.lastRetryTime = System.currentTimeMillis();
                    Logger.d("QoeManager", "update last RetryTime " + qoeState.lastRetryTime);
                }
                return new QoeResult(map);
            }
        }
        Logger.d("QoeManager", "call wireless kit failed, this process is suppressing");
        return new QoeResult(map);
    }

    /**
     * Returns null for an empty domain or address list, a null response, or an IOException;
     * otherwise it returns metrics from the finished request for any status code.
     */
    @Override
    public final RequestMetricsRecord lookupDns(String domain, List<InetAddress> addressList) {
        if (TextUtils.isEmpty(domain) || null == addressList || addressList.isEmpty()) {
            Logger.w("NetDiagManagerImpl", "domain or addressList is empty");
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // If the put fails, the empty object is sent as the options.
            jsonObject = new JSONObject().put("enable_site_detect", true);
        } catch (JSONException e) {
            Logger.w("NetDiagManagerImpl", "recordMap fail to put: ", e);
        }
        String url = "https://" + domain;
        // The address list rides along as the request tag, and the URL is always https on the bare
        // domain.
        Request request = NetDiagManager.getHttpClient().newRequest().url(url)
                .method("GET").tag(addressList).options(jsonObject.toString()).build();
        try {
            Submit<ResponseBody> submit = NetDiagManager.getHttpClient().newSubmit(request);
            Response<ResponseBody> response = submit.execute();
            if (response == null) {
                Logger.w("NetDiagManagerImpl", "Connect detect response is null");
                return null;
            }
            Logger.i("NetDiagManagerImpl", "Site detect domain %s status is %d ", domain, response.getCode());
            RequestFinishedInfo requestFinishedInfo = submit.getRequestFinishedInfo();
            return new RequestMetricsRecord(requestFinishedInfo);
        } catch (IOException e) {
            Logger.w("NetDiagManagerImpl", "Connect detect failed");
        }
        return null;
    }

}
