/*
 * Immutable socket settings with a printable form. The constructor takes only the timeout, linger
 * and TCP no-delay values. Reuse-address and keep-alive are fixed at false, the three sizes at 0
 * and the SOCKS proxy at null. DEFAULT_OPTIONS uses a 3-minute timeout, SourceInfo.DEFAULT as
 * linger, and no-delay on.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

public final class SocketOptions {
    /**
     * Built once in the static initializer; its fields are final, so the shared instance's fields
     * cannot be reassigned.
     */
    public static final SocketOptions DEFAULT_OPTIONS;

    public final int backlogSize;

    public final int rcvBufSize;

    public final int sndBufSize;

    public final boolean soKeepAlive;

    public final boolean soReuseAddress;

    public final SocketAddress socksProxyAddress;

    public final Duration soTimeout;

    public final SourceInfo soLinger;

    public final boolean tcpNoDelay;

    public SocketOptions(final Duration soTimeout, final SourceInfo soLinger, final boolean tcpNoDelay) {
        this.soTimeout = soTimeout;
        this.soReuseAddress = false;
        this.soLinger = soLinger;
        this.soKeepAlive = false;
        this.tcpNoDelay = tcpNoDelay;
        this.sndBufSize = 0;
        this.rcvBufSize = 0;
        this.backlogSize = 0;
        this.socksProxyAddress = null;
    }

    static {
        Duration defaultDuration = Duration.DEFAULT;
        DEFAULT_OPTIONS = new SocketOptions(new Duration(3L, TimeUnit.MINUTES), SourceInfo.DEFAULT, true);
    }

    @Override
    public String toString() {
        return "[soTimeout=" + this.soTimeout + ", soReuseAddress=" + this.soReuseAddress + ", soLinger=" + this.soLinger + ", soKeepAlive=" + this.soKeepAlive + ", tcpNoDelay=" + this.tcpNoDelay + ", sndBufSize=" + this.sndBufSize + ", rcvBufSize=" + this.rcvBufSize + ", backlogSize=" + this.backlogSize + ", socksProxyAddress=" + this.socksProxyAddress + "]";
    }
}
