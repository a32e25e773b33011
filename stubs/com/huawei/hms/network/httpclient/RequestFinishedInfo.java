// Plain stand-in of the HMS network kit's finished-request record: the getters its callers read.
package com.huawei.hms.network.httpclient;

import java.util.List;

public abstract class RequestFinishedInfo {
    public abstract String getUrl();

    public abstract String getHost();

    public abstract Response getResponse();

    public abstract Exception getException();

    public abstract long getPingInterval();

    public abstract Metrics getMetrics();

    public abstract MetricsTime getMetricsTime();

    public abstract MetricsTime getMetricsRealTime();

    public abstract static class Metrics {
        public abstract String getSuccessIp();

        public abstract List<String> getConnectIps();
    }

    public abstract static class MetricsTime {
        public abstract long getCallStartTime();

        public abstract long getConnectStartTime();

        public abstract long getConnectEndTime();

        public abstract long getTtfb();
    }
}
