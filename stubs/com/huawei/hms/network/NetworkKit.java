// Plain stand-in of the HMS network kit entry: no options are set.
package com.huawei.hms.network;

public class NetworkKit {
    private static final NetworkKit INSTANCE = new NetworkKit();

    public static NetworkKit getInstance() {
        return INSTANCE;
    }

    public String getOption(String key) {
        return "";
    }
}
