/*
 * A ConnectException that carries only a message; the route passed to the constructor is not
 * stored.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.net.ConnectException;

import org.apache.hc.client5.http.RouteInfo;

public final class HostConnectException extends ConnectException {
    private static final long serialVersionUID = -3194482710275220224L;

    public HostConnectException(String msg, RouteInfo route) {
        super(msg);
    }
}
