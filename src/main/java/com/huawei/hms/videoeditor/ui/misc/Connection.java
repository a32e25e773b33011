/*
 * An open connection that exposes its socket and TLS session and lets the caller set a timeout, on
 * top of the ConnectionBase contract.
 */
package com.huawei.hms.videoeditor.ui.misc;

import javax.net.ssl.SSLSession;

public interface Connection extends ConnectionBase {

    boolean isOpen();

    ConnectionSocket getSocket();

    SSLSession getSSLSession();

    void setTimeout(TimeoutDuration timeout);


}
