/*
 * Holds a set of certificate pins and an optional OkHttp chain cleaner, compares instances by both
 * fields, and exposes an empty DEFAULT instance. check only looks at whether the pin set has any
 * entry, so with the empty DEFAULT set it returns without touching the peer certificates supplier.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.X509Certificate

class CertificatePinner(
    val pins: Set<Pin>,
    val chainCleaner: CertificateChainCleaner?
) {

    /**
     * Only the first pin is read, and the hostname and peerCertificates arguments are never
     * consulted, so an empty set returns at once.
     */
    fun check(hostname: String, peerCertificates: NoArgAction<out List<X509Certificate>>) {
        var iterator = pins.iterator()
        if (iterator.hasNext()) {
            // Pins carry no pattern here, so checking any pin fails
            iterator.next()
            PrefUtils.startsWith(null, "**.")
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is CertificatePinner) {
            val w = other
            if (w.pins == this.pins) {
                return if (w.chainCleaner != this.chainCleaner) false  else true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Seeds with 1517 and mixes in the cleaner by 41, with a null cleaner counting as 0. For
        // DEFAULT, the empty set hashes to 0 and the cleaner is null, giving 41 * 1517 = 62197.
        var result = 1517 + pins.hashCode()
        result = 41 * result + (chainCleaner?.hashCode()?:0)
        return result
    }
    class Pin {
        /**
         * Pin has no fields to compare, so any two Pin instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pin) return false
            return true
        }
        override fun hashCode(): Int {
            throw NullPointerException()
        }
        override fun toString(): String {
            throw NullPointerException()
        }
    }
    companion object {
        @JvmField
        val DEFAULT = CertificatePinner(ArrayList<Pin>().toSet(), null)
    }
}
