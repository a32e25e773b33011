/*
 * OkHttp socket adapter that picks its real adapter lazily. The factory decides whether an SSL
 * socket matches, and on the first matching socket it creates the delegate that then handles
 * protocol selection and TLS setup. Every later call reuses that one delegate, whatever socket it
 * is given.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

class DelegatingSocketProvider(
    val factory: SocketDelegateFactory,
) : SocketAdapter {
    var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return factory.matches(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = getDelegate(sslSocket)?.getSelectedProtocol(
        sslSocket,
    )

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        getDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    /**
     * Reports support unconditionally, since matchesSocket decides whether a given socket is
     * handled.
     */
    override fun isSupported(): Boolean = true

    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        synchronized(this) {
            if (delegate == null && factory.matches(sslSocket)) {
                delegate = factory.create(sslSocket)
            }

            return delegate
        }
    }

    interface SocketDelegateFactory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
