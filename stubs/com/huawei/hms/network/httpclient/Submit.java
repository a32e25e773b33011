// Plain stand-in of the HMS network kit's pending call.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public interface Submit<T> {
    Response<T> execute() throws IOException;

    RequestFinishedInfo getRequestFinishedInfo();
}
