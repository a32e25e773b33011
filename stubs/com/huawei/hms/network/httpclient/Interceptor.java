// Plain stand-in of the HMS network kit's interceptor; the project only passes its chain along.
package com.huawei.hms.network.httpclient;

public abstract class Interceptor {
    public interface Chain {
    }
}
