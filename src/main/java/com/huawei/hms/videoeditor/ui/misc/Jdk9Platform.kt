/*
 * An OkHttp platform that uses the SSLSocket ALPN methods added in Java 9. It offers protocol
 * names through SSLParameters and reads back the negotiated one. isAlpnSupported records, when the
 * class loads, whether those methods are available.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

class Jdk9Platform : Platform() {
    /** Sets the ALPN protocol names on the socket's SSL parameters. */
    public override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        // getSSLParameters returns a copy, so the changed parameters must be set back on the
        // socket to take effect.
        val sslParameters: SSLParameters = sslSocket.getSSLParameters()
        val names = Platform.alpnProtocolNames(protocols)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        sslSocket.setSSLParameters(sslParameters)
    }

    /** Attempt to read the ALPN selected protocol along javax.net.ssl.SSLSocket#getApplicationProtocol() */
    public override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            val protocol = socket.getApplicationProtocol()
            // Both null and an empty string are reported as no selected protocol.
            if (protocol == null || protocol == "") null else protocol
        } catch (uoe: UnsupportedOperationException) {
            null // no ALPN
        }
    }

    companion object {
        @JvmField
        val isAlpnSupported: Boolean

        init {
            // A version string such as "1.8" does not parse as an Int, so it falls back to the
            // reflective method check. "11" parses and yields true.
            val majorVersion = System.getProperty("java.specification.version")?.toIntOrNull()
            isAlpnSupported = if (majorVersion != null) {
                majorVersion >= 9
            } else {
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
