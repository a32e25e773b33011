// Plain stand-in of the HMS network kit's DNS service: no remote lookup, every answer is empty and
// there is no cache.
package com.huawei.hms.framework.network.restclient.dnkeeper;

import android.content.Context;

import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsResult;

public class DNKeeperManager {
    private static final DNKeeperManager INSTANCE = new DNKeeperManager();

    public static DNKeeperManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public DnsResult queryIpsSync(RequestHost host) {
        return new DnsResult();
    }

    public boolean removeCache(String domain) {
        return false;
    }
}
