/*
 * Creates sockets and connects them to a remote address, with two default methods that route
 * richer calls back to the two required ones.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public interface SocketConnector {
    Socket createSocket() throws IOException;

    /**
     * Default ignores both the proxy and the context and creates a plain socket.
     */
    default Socket createSocketWithProxy(Proxy proxy, ConnectionContext connectionContext) throws IOException {
        return createSocket();
    }

    Socket connect(SourceInfo sourceInfo, Socket socket, InetAddressHolder inetAddressHolder, InetSocketAddress inetSocketAddress, InetSocketAddress inetSocketAddress2, ConnectionContext connectionContext) throws IOException;

    /**
     * Default delegates to connect with timeout in the first position and discards obj.
     */
    default Socket connectWithDetails(Socket socket, InetAddressHolder inetAddressHolder, InetSocketAddress inetSocketAddress, InetSocketAddress inetSocketAddress2, TimeoutSpec timeout, Object obj, ConnectionContext connectionContext) throws IOException {
        return connect(timeout, socket, inetAddressHolder, inetSocketAddress, inetSocketAddress2, connectionContext);
    }
}
