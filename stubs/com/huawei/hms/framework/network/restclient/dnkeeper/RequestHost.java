// Plain stand-in of the HMS network kit's DNS query settings.
package com.huawei.hms.framework.network.restclient.dnkeeper;

public class RequestHost {
    public final String domain;
    public String failIP;
    public String dnsFailType;
    public boolean accelerate;

    public RequestHost(String domain) {
        this.domain = domain;
    }

    public void setFailIP(String failIP) {
        this.failIP = failIP;
    }

    public void setDnsFailType(String dnsFailType) {
        this.dnsFailType = dnsFailType;
    }

    public void enableAccelerate(boolean accelerate) {
        this.accelerate = accelerate;
    }
}
