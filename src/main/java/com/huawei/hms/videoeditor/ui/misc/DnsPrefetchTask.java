/*
 * Background task that prefetches DNS answers for the domains DnsManager knows about. It drops the
 * resolver's own server domain and skips the query while the client's retry window is still open.
 * Otherwise it sends at most five domains to the HTTP DNS client, reports the request to analytics
 * when that is enabled, and caches every result that has a domain.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class DnsPrefetchTask implements Runnable {
    public final DnsManager client;

    public DnsPrefetchTask(DnsManager manager) {
        this.client = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list;
        DnsManager manager = this.client;
        // The domains are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove below would throw on it.
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(DnsManager.getDomains(manager)));
        DnsResolver resolver = manager.resolver;
        if (arrayList.isEmpty()) {
            list = new ArrayList();
        } else {
            // Only the first occurrence of the server domain is removed. If nothing else is left,
            // the task queries nothing.
            arrayList.remove(resolver.config.getServerDomain());
            if (arrayList.isEmpty()) {
                list = new ArrayList();
            } else {
                HttpDnsClient dnsClient = resolver.httpDnsClient;
                HttpDnsClient.RetryWindow window = dnsClient.retryWindow;
                // only query when no retry window is set or it has already elapsed
                if (window == null || SystemClock.elapsedRealtime() - window.startTime > window.duration) {
                    // at most five non-empty domains per request
                    ArrayList<String> domains = new ArrayList<>();
                    // Only added domains are counted. For example, ["", "a", "b"] yields ["a",
                    // "b"] with a count of 2, because the empty entry does not use up one of the
                    // five slots.
                    int count = 0;
                    for (String domain : arrayList) {
                        if (count >= 5) {
                            break;
                        }
                        if (!TextUtils.isEmpty(domain)) {
                            domains.add(domain);
                            count++;
                        }
                    }
                    DnsReportData reportData = new DnsReportData();
                    reportData.put("trigger_type", "dns_init");
                    list = dnsClient.query(domains, reportData);
                    // The report is finished before it is logged and sent, so the data it sends is
                    // complete.
                    DnsReportData.finishReport();
                    if (HianalyticsHelper.getInstance().isEnableReportNoSeed(ContextHolder.getAppContext())) {
                        Logger.v("HttpDnsClient", "httpdns report data to aiops is: %s",
                            new JSONObject(reportData.get()));
                        HianalyticsHelper.getInstance().executeReportHa(reportData, "dns_request");
                    }
                } else {
                    list = new ArrayList();
                }
            }
        }
        // The list is raw, so each item is cast. Results whose domain is empty are not cached, and
        // an empty list caches nothing.
        for (Object item : list) {
            DnsResult result = (DnsResult) item;
            if (!TextUtils.isEmpty(result.domain)) {
                DnsCache.put(result.domain, result);
            }
        }
    }
}
