/*
 * Fills the same five fields in three shapes, recorded in kind: 0 leaves every reference null, 2
 * stores two socket addresses plus a decision and an order, and 1 stores three string constants in
 * the address and order slots. toString only calls describe for kind 2, because describe casts
 * both address slots to SocketAddress and would throw ClassCastException on the strings a kind 1
 * instance holds.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.net.SocketAddress;

/**
 * Holds either a connection's remote and local addresses or a set of service credentials;
 * kind tells which constructor filled it.
 */
public class ConnectionPair {

    public Serializable localAddress;

    public Comparable order;

    public Serializable remoteAddress;

    public final int kind;

    public Object detail;

    public final String describe() {
        StringBuilder sb = new StringBuilder(90);
        // The local address is written first, so the text reads local<->remote even though the
        // constructor takes remote first.
        AddressFormatter.format(sb, (SocketAddress) localAddress);
        sb.append("<->");
        AddressFormatter.format(sb, (SocketAddress) remoteAddress);
        return sb.toString();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                return describe();
            default:
                return super.toString();
        }
    }

    public ConnectionPair() {
        this.kind = 0;

        this.remoteAddress = null;
        this.localAddress = null;
        this.order = null;
        this.detail = null;
    }

    public ConnectionPair(SocketAddress remoteAddress, SocketAddress localAddress,
                          ConnectionDecision connectionDecision, ConnectionOrder connectionOrder) {
        this.kind = 2;

        this.remoteAddress = remoteAddress;
        this.localAddress = localAddress;
        this.order = connectionOrder;
        this.detail = connectionDecision;
    }

    public ConnectionPair(int mode) {
        this.kind = 1;
        // Each constant is checked before anything is stored, so a failed check throws
        // IllegalArgumentException and no field of kind 1 is set.
        if (StringChecks.isNullOrEmpty("YOUR_APP_ID")) {
            throw new IllegalArgumentException("appId is null or empty");
        }
        if (StringChecks.isNullOrEmpty("YOUR_SECRET_ID")) {
            throw new IllegalArgumentException("secretId is null or empty");
        }
        if (StringChecks.isNullOrEmpty("YOUR_SECRET_KEY")) {
            throw new IllegalArgumentException("secretKey is null or empty");
        }
        this.remoteAddress = "YOUR_APP_ID";
        this.localAddress = "YOUR_SECRET_ID";
        // detail is not assigned in this constructor, so it keeps its default null.
        this.order = "YOUR_SECRET_KEY";
    }
}
