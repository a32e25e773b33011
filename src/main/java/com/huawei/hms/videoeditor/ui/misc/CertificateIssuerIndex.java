/*
 * Indexes a fixed set of certificates by subject name, then finds a certificate's issuer by
 * matching the issuer name first and the signature second. The constructor fills the map once and
 * lookups only read it. Equality and hashing both follow that map.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * 确定X509证书的颁发者，通过 {@link X509Certificate#verify(PublicKey)} 校验签名。
 */
public final class CertificateIssuerIndex implements TrustRootIndex {
    /**
     * Several certificates can share one subject name, so each name maps to a set, kept in
     * insertion order.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> bySubject = new LinkedHashMap<>();

    public CertificateIssuerIndex(X509Certificate... x509CertificateArray) {
        for (X509Certificate x509Certificate : x509CertificateArray) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set<X509Certificate> set = this.bySubject.get(subjectX500Principal);
            if (set == null) {
                // A set, so the same certificate passed twice is stored once.
                set = new LinkedHashSet(1);
                this.bySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        // Candidates are the certificates whose subject equals the child's issuer; with no such
        // name there is no known issuer.
        Set<X509Certificate> searchPublicKey = this.bySubject.get(issuerX500Principal);
        if (searchPublicKey == null) {
            return null;
        }
        Iterator it = searchPublicKey.iterator();
        while (it.hasNext()) {
            X509Certificate x509CertificateX = (X509Certificate) it.next();
            try {
                // verify throws on a signature mismatch, so the first candidate whose key verifies
                // wins; any failure, such as an unsupported algorithm, moves on to the next
                // candidate.
                x509Certificate.verify(x509CertificateX.getPublicKey());
                return x509CertificateX;
            } catch (Exception e) {
            }
        }
        // Every candidate with the right name failed verification.
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Map equality ignores insertion order, so indexes built from the same certificates in
        // different orders compare equal.
        if (!(object instanceof CertificateIssuerIndex) || !((CertificateIssuerIndex) object).bySubject.equals(this.bySubject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bySubject.hashCode();
    }
}
