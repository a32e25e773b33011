/*
 * Adapts OkHttp's socket adapter interface to Conscrypt TLS sockets, so ALPN protocol negotiation
 * and session tickets go through Conscrypt's static API. Each per-socket method first checks that
 * the socket is a Conscrypt socket, and otherwise does nothing or returns null. The companion
 * factory lets a delegating socket provider choose this adapter only when OkHttp reports Conscrypt
 * support and the socket matches.
 */
package com.huawei.hms.videoeditor.ui.misc

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.android.SocketAdapter

class ConscryptPlatform : SocketAdapter {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (matchesSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, str: String?, protocols: List<okhttp3.Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Conscrypt takes a String array, so OkHttp's protocol list is turned into ALPN name
            // strings and then into an array.
            val protocolArray = okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols).toTypedArray<String>()
            Conscrypt.setApplicationProtocols(sslSocket, protocolArray)
        }
    }

    override fun isSupported(): Boolean {
        return okhttp3.internal.platform.ConscryptPlatform.isSupported
    }

    companion object {
        @JvmField
        val factory: DelegatingSocketProvider.SocketDelegateFactory = object : DelegatingSocketProvider.SocketDelegateFactory {
            override fun create(socket: SSLSocket): SocketAdapter {
                // The socket argument is not used, so each call returns a fresh, stateless
                // adapter.
                return ConscryptPlatform()
            }

            override fun matches(socket: SSLSocket): Boolean {
                return okhttp3.internal.platform.ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)
            }
        }
    }
}
