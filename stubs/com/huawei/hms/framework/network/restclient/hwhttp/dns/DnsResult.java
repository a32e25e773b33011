// Plain stand-in of the HMS network kit's DNS answer: empty unless filled.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

import java.util.ArrayList;
import java.util.List;

public class DnsResult {
    private int type;
    private long createTime;
    private int cache;
    private List<String> ipList = new ArrayList<>();

    public boolean isEmpty() {
        return ipList.isEmpty();
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCache() {
        return cache;
    }

    public List<String> getIpList() {
        return ipList;
    }
}
