// Plain stand-in of the HMS network kit's per-request context.
package com.huawei.hms.network.inner.api;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

public interface RequestContext {
    int getConnectTimeout();

    Throwable throwable();

    RequestFinishedInfo requestFinishedInfo();
}
