/*
 * Rebuilds a certificate chain from the peer's list, starting at its first certificate and
 * repeatedly finding a signer for the last certificate in the result. It first asks the trust
 * index, then searches the remaining presented certificates for one whose subject matches the
 * issuer and whose key verifies the signature. It returns once it reaches a self-signed trusted
 * certificate, or when no signer is left after a trusted certificate was seen. Otherwise, or after
 * MAX_SIGNERS rounds, it throws SSLPeerUnverifiedException. The trust index is the only state and
 * also defines equality.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {

    /**
     * Caps the rounds of the loop in clean. Each round appends at most one certificate, so a
     * result holds at most ten entries.
     */
    private final static int MAX_SIGNERS = 9;

    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex2) {
        this.trustRootIndex = trustRootIndex2;
    }

    /**
     * Two cleaners are equal when their trust indexes are equal, which matches hashCode.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        return (obj instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) obj).trustRootIndex.equals(
            trustRootIndex));
    }

    @Override
    public final int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override
    public final List clean(List chain, String hostname) throws SSLPeerUnverifiedException {
        // Copying into a deque lets a matched signer be removed so it is never used twice. An
        // empty chain makes removeFirst throw NoSuchElementException.
        Deque<Certificate> queue = new ArrayDeque(chain);
        List result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        int i=0;
        while (i< MAX_SIGNERS) {
            X509Certificate toVerify = (X509Certificate)result.get(result.size()-1);
            X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A leaf that is itself the trusted certificate is not added a second time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                if (!(trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN()) && verifySignature(trustedCert, trustedCert))) {
                    //The trusted certificate is not self-signed; keep walking up the chain.
                    foundTrustedCertificate = true;
                } else{
                    //The last certificate is self-signed.
                    return result;
                }
            } else {
                Iterator<Certificate> it = queue.iterator();
                boolean foundSigner = false;
                while (it.hasNext()) {
                    X509Certificate signingCert = (X509Certificate)it.next();
                    // The issuer-name comparison filters out candidates before the costlier
                    // signature check. Example: leaf L is issued by X. X is found here, removed
                    // and appended; the next round asks the index about X, which returns root R,
                    // and R is appended and returned if it is self-signed.
                    if (toVerify.getIssuerDN().equals(signingCert.getSubjectDN()) && verifySignature(toVerify, signingCert)) {
                        it.remove();
                        result.add(signingCert);
                        foundSigner = true;
                        break;
                    }
                }
                if (!foundSigner) {
                    //No signer in the queue: the chain ends here.
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    return result;
                }
            }
            i++;
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Any GeneralSecurityException from verify, such as a bad signature or an unsupported
     * algorithm, counts as not signed. Other exceptions propagate to the caller.
     */
    private static boolean verifySignature(Certificate certificate, Certificate signerCertificate) {
        try {
            certificate.verify(signerCertificate.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
