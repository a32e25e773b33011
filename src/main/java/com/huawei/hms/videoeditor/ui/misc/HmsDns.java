/*
 * Resolves host names through DNKeeperManager and converts its results into DnsRecord objects for
 * the DnsProvider interface. Constructing an instance initializes the manager with the application
 * context, and queryDns and removeDnsCache then use that manager.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.restclient.dnkeeper.DNKeeperManager;
import com.huawei.hms.framework.network.restclient.dnkeeper.RequestHost;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsResult;

public final class HmsDns implements DnsProvider {

    @SuppressLint({"StaticFieldLeak"})
    public static volatile HmsDns hmsDns;

    public HmsDns(Context applicationContext) {
        DNKeeperManager.getInstance().init(applicationContext.getApplicationContext());
    }

    public static DnsRecord toDnsRecord(DnsResult queryIpsSync) {
        DnsRecord dnsRecord = new DnsRecord();
        // A null or empty result still yields a new DnsRecord with nothing copied, so this method
        // never returns null.
        if (!(queryIpsSync == null || queryIpsSync.isEmpty())) {
            dnsRecord.setType(queryIpsSync.getType());
            dnsRecord.setCreateTime(queryIpsSync.getCreateTime());
            dnsRecord.setCache(queryIpsSync.getCache());
            dnsRecord.setIpList(queryIpsSync.getIpList());
        }
        return dnsRecord;
    }

    public final DnsRecord queryDns(int i, String str, String str2) {
        // An empty or null host returns null, unlike a lookup with no result, which returns an
        // empty record.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        RequestHost requestHost = new RequestHost(str);
        requestHost.setFailIP(str2);
        // The int code is passed as its decimal string, so 2 becomes "2". The failed IP is passed
        // alongside it.
        requestHost.setDnsFailType("" + i);
        requestHost.enableAccelerate(true);
        return toDnsRecord(DNKeeperManager.getInstance().queryIpsSync(requestHost));
    }

    public final boolean removeDnsCache(String str) {
        return DNKeeperManager.getInstance().removeCache(str);
    }
}
