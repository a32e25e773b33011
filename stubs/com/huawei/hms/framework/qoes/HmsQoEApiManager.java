// Plain stand-in of the HMS network-quality service: nothing is measured.
package com.huawei.hms.framework.qoes;

public class HmsQoEApiManager {
    private static final HmsQoEApiManager INSTANCE = new HmsQoEApiManager();

    public static HmsQoEApiManager getInstance() {
        return INSTANCE;
    }

    public void requestNQoEMetrics(String header) {
    }
}
