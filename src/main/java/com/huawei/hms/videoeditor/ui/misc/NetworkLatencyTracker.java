/*
 * Tracks how long connections to each IP take and how often each host keeps using the same IP,
 * working from finished network requests, and saves both from time to time. Each successful
 * request is handed to a background task. That task updates hostIpMap and ipCountMap with the
 * host's current IP streak, then passes the connect time to recordLatency, which keeps a smoothed
 * average per IP in latencyMap. Once refreshIntervalMs has passed since lastUpdateTime, latencyMap
 * goes to the model store and the host records are rewritten in table_record. Until loadModel sets
 * it, refreshIntervalMs is 0, so every tracked request triggers a save.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.inner.api.RequestContext;

import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkLatencyTracker implements ModelListener {
    public final int minSamples;

    /**
     * 数据更新时间
     */
    public long lastUpdateTime;

    /**
     * 数据更新间隔
     */
    public long refreshIntervalMs;

    /**
     * 指数平滑系数
     */
    public final float smoothing;

    public final SecureRandom random;

    /**
     * 模型存储
     */
    public final ModelStore store;

    /**
     * 域名连接成功次数超过maxCount且该IP的计数为1时，计数重置为1
     */
    public int maxCount;

    /**
     * 当前域名正在使用的IP和当前域名对应这个IP的次数
     * 使用ConcurrentHashMap实现线程安全，与数据库交互
     */
    public Map<String, AbstractMap.SimpleEntry<String, Integer>> hostIpMap;
    /**
     * Keyed by IP across all hosts, so an IP's count is whatever the last host that connected
     * through it wrote.
     */
    public Map<String, Integer> ipCountMap;
    /**
     * Each value is a two-element array of smoothed connect latency in ms and sample count; every
     * update stores a new array instead of changing the old one.
     */
    public Map<String, int[]> latencyMap;

    public NetworkLatencyTracker(ModelStore store) {
        this.maxCount = 20;
        this.lastUpdateTime = System.currentTimeMillis();
        this.random = new SecureRandom();
        this.smoothing = 0.62f;
        this.minSamples = 3;
        this.store = store;
        this.latencyMap = new ConcurrentHashMap<>();//ip-平滑后的请求延迟均值和当前请求次数
        this.hostIpMap = new ConcurrentHashMap<>(); //host-ip和成功访问当前ip的次数
        this.ipCountMap = new ConcurrentHashMap<>(); //ip-访问次数
    }

    @Override
    public void onRequestStart(RequestEvent event) {
    }

    @Override
    public void onRequestFinished(RequestContext requestContext) {
        // Failed requests are dropped before any work is queued, so neither the IP streaks nor the
        // latencies learn from them.
        if (requestContext.throwable() != null) {
            return;
        }
        // 将请求完成逻辑封装在子线程中执行
        TaskExecutors.executor.submit(new Runnable() {
            @Override
            public void run() {
                long maxLatency = requestContext.requestFinishedInfo().getMetricsTime().getConnectEndTime()
                    - requestContext.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                // Only durations from 1 to Integer.MAX_VALUE ms are used, which keeps the later
                // int casts in recordLatency from wrapping.
                final boolean isInvalidLatency = maxLatency <= 0L || maxLatency > Integer.MAX_VALUE;
                if (isInvalidLatency) {
                    // 连接耗时无效时不处理
                    return;
                }

                String host = requestContext.requestFinishedInfo().getHost();
                String successIp = requestContext.requestFinishedInfo().getMetrics().getSuccessIp();
                // 更新域名正在使用的IP
                if (!hostIpMap.containsKey(host)) {
                    hostIpMap.put(host, new AbstractMap.SimpleEntry<>(successIp, 1));
                    ipCountMap.put(successIp, 1);
                } else {
                    // The same IP as last time extends the host's streak by one, and a different
                    // IP restarts it at 1; a host on A with count 4 goes to 5 via A, or to 1 via
                    // B.
                    int count = hostIpMap.get(host).getKey().equals(successIp) ?
                        Math.min(hostIpMap.get(host).getValue() + 1, Integer.MAX_VALUE) : 1;
                    // A streak above maxCount falls back to 1 when the IP's shared count is 1; for
                    // example, a streak of 21 on A drops to 1 if another host has just started on
                    // A and stored 1.
                    count = (count > maxCount) && ipCountMap.get(successIp) != null && (ipCountMap.get(successIp) == 1)
                        ? 1
                        : count;
                    hostIpMap.put(host, new AbstractMap.SimpleEntry<>(successIp, count));
                    ipCountMap.put(successIp, count);
                }

                // 根据当前ip更新均值延时
                String successIp1 = requestContext.requestFinishedInfo().getMetrics().getSuccessIp();
                if (!TextUtils.isEmpty(successIp1)) {
                    List<String> ips = requestContext.requestFinishedInfo().getMetrics().getConnectIps();
                    if (!ips.isEmpty()) {
                        // When the successful IP was not tried first, each earlier IP is charged
                        // the remaining time and 500 ms is taken off per IP. With ips [A, B, C],
                        // success C and 1300 ms: A gets 1300, B gets 800, C gets 300.
                        long maxLatency2 = requestContext.requestFinishedInfo().getMetricsTime().getConnectEndTime()
                            - requestContext.requestFinishedInfo().getMetricsTime().getConnectStartTime();
                        final boolean isSuccessIp1ConnectFirst = ips.get(0).equals(successIp1);
                        if (!isSuccessIp1ConnectFirst) {
                            // 成功的ip不是第一个连接的ip，之前的ip每个扣除500ms
                            for (String ip : ips) {
                                // The walk stops at the successful IP or once 500 ms or less
                                // remains. If the successful IP is not in the list, the walk runs
                                // until the time drops that low or the IPs run out.
                                if (ip.equals(successIp1) || maxLatency2 <= 500L) {
                                    break;
                                }
                                recordLatency(ip, maxLatency2); // 记录失败ip的网络时延
                                maxLatency2 -= 500L;
                            }
                            // With ips [A, B], success B and 1200 ms, A gets 1200 and the 700 ms
                            // left is cut to 500 for B.
                            if (maxLatency2 > 500L) {
                                maxLatency2 = 500L; // 成功ip的时延最多记为500ms
                            }
                        }
                        recordLatency(successIp1, maxLatency2); // 记录最终成功的网络时延
                    }
                }

                long currentTime = System.currentTimeMillis();
                // Persistence is throttled by wall-clock time; lastUpdateTime moves forward before
                // the write, even if the write later fails.
                if (currentTime - lastUpdateTime >= refreshIntervalMs) {
                    lastUpdateTime = currentTime;
                    // 持久化
                    store.save(latencyMap);

                    // 更新数据库
                    Map<String, AbstractMap.SimpleEntry<String, Integer>> records = hostIpMap;
                    if (records != null) {
                        String databaseName = CacheDatabase.DATABASE_NAME;
                        CacheDatabase database = CacheDatabase.Holder.INSTANCE;
                        database.getWritableDatabase().beginTransaction();
                        try {
                            Logger.i("e1", "ipModel record update count:" + records.size());
                            // Every row is deleted and then one row per host is inserted, so the
                            // table mirrors hostIpMap exactly after each successful pass.
                            database.delete("table_record", null, null);
                            for (Map.Entry<String, AbstractMap.SimpleEntry<String, Integer>> entry : records.entrySet()) {
                                ContentValues values = new ContentValues();
                                values.put("domain", entry.getKey());
                                values.put("ip", entry.getValue().getKey());
                                values.put("count", entry.getValue().getValue());
                                CacheDatabase.Holder.INSTANCE.insert("table_record", values);
                            }
                            CacheDatabase.Holder.INSTANCE.getWritableDatabase().setTransactionSuccessful();
                        } catch (Throwable e) {
                            Logger.w("e1", "Transaction will roll back in update iprecord trainData ");
                        } finally {
                            CacheDatabase.Holder.INSTANCE.getWritableDatabase().endTransaction();
                        }
                    }
                }
            }
        });
    }

    /**
     * The first sample is stored as is; later ones blend 38% new with 62% old. An old 100 ms and a
     * new 200 ms give about 138, truncated toward zero by the int cast.
     */
    public void recordLatency(String ip, long latency) {
        if (!latencyMap.containsKey(ip)) {
            latencyMap.put(ip, new int[] {(int) latency, 1});//第一次直接使用当前时延
        } else {
            float smoothed = (float)latency * (1f - smoothing) + (float)latencyMap.get(ip)[0] * smoothing;
            int count = latencyMap.get(ip)[1]+1;
            latencyMap.put(ip, new int[]{(int) smoothed, count});//更新平滑均值
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void loadModel() {
        this.lastUpdateTime = System.currentTimeMillis();
        // Sets persistence to at most once every 180 000 ms (three minutes), counted from the time
        // this method is called.
        this.refreshIntervalMs = 180 * 1000L;
        this.maxCount = 20;

        // 将加载逻辑封装在子线程中执行
        TaskExecutors.executor.submitLoad(new Runnable() {
            @Override
            public void run() {
                latencyMap = store.load();
                ConcurrentHashMap<String, AbstractMap.SimpleEntry<String, Integer>> hostCache = store.hostIpCache;
                // An empty store cache is filled from table_record, one entry per stored host row;
                // a read error is logged and leaves whatever was read so far.
                if (hostCache == null || hostCache.isEmpty()) {
                    // 缓存为空时从数据库读取记录
                    Cursor cursor = null;
                    try {
                        String databaseName = CacheDatabase.DATABASE_NAME;
                        cursor = CacheDatabase.Holder.INSTANCE.query("table_record", null, null, null, null);
                        int domainIndex = cursor.getColumnIndex("domain");
                        int ipIndex = cursor.getColumnIndex("ip");
                        int countIndex = cursor.getColumnIndex("count");
                        Logger.i("e1", "size " + cursor.getCount());
                        while (cursor.moveToNext()) {
                            String domain = cursor.getString(domainIndex);
                            String ip = cursor.getString(ipIndex);
                            int count = cursor.getInt(countIndex);
                            hostCache.put(domain, new AbstractMap.SimpleEntry<>(ip, count));
                        }
                    } catch (Throwable e) {
                        Logger.e("e1", "meet exception when getting init model train data");
                    } finally {
                        IoUtils.close(cursor);
                    }
                }
                hostIpMap = hostCache;
                ConcurrentHashMap<String, Integer> ipCache = store.ipCountCache;
                // When empty, the IP counts are seeded from the host records, mapping each host's
                // IP to its count; if hosts share an IP, the one visited last wins.
                if (ipCache.isEmpty()) {
                    for (Map.Entry<String, AbstractMap.SimpleEntry<String, Integer>> entry : store.hostIpCache.entrySet()) {
                        AbstractMap.SimpleEntry<String, Integer> value = entry.getValue();
                        ipCache.put(value.getKey(), value.getValue());
                    }
                }
                ipCountMap = ipCache;
            }
        });
    }
}
