// Plain stand-in of the HMS network kit's response body.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class ResponseBody {
    public abstract byte[] bytes() throws IOException;
}
