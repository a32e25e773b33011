/*
 * Returns the owner's handshake peer certificates as an X509Certificate list; a null handshake or
 * a non-X509 entry throws.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.security.cert.X509Certificate

class CertificateListProvider(private val owner: HttpConnection) : ActionLambda(0), NoArgAction<Any?> {
    override fun invoke(): Any? {
        return (owner.handshake!!.peerCertificates() as Iterable<*>).map { it as X509Certificate }
    }
}
