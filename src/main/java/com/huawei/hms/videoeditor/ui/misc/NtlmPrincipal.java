/*
 * Immutable principal built from a user name and an optional domain, with the domain normalized to
 * upper case. getName and toString both return the qualified name, while equality and hashing use
 * only the user name and domain fields.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.security.Principal;
import java.util.Locale;
import java.util.Objects;

public final class NtlmPrincipal implements Principal, Serializable {
    private static final long serialVersionUID = -6870169797924406894L;
    public final String domain;
    public final String qualifiedName;
    public final String userName;

    public NtlmPrincipal(String domainName, String name) {
        // A null user name throws NullPointerException with the message "User name"; a null domain
        // is allowed.
        Objects.requireNonNull(name, "User name");
        this.userName = name;
        if (domainName != null) {
            this.domain = domainName.toUpperCase(Locale.ROOT);
        } else {
            this.domain = null;
        }
        String upperDomain = this.domain;
        if (upperDomain == null || upperDomain.isEmpty()) {
            this.qualifiedName = this.userName;
            return;
        }
        this.qualifiedName = this.domain + "\\" + name;
    }

    @Override // java.security.Principal
    public final boolean equals(Object obj) {
        boolean sameUser;
        boolean sameDomain;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NtlmPrincipal)) {
            return false;
        }
        NtlmPrincipal ntlmPrincipal = (NtlmPrincipal) obj;
        if (Objects.equals(this.userName, ntlmPrincipal.userName)) {
            sameUser = true;
        } else {
            sameUser = false;
        }
        if (!sameUser) {
            return false;
        }
        // Domains are compared after upper-casing, so "corp" and "CORP" match, but a null domain
        // and an empty one do not, even though both give the same name.
        if (!Objects.equals(this.domain, ntlmPrincipal.domain)) {
            sameDomain = false;
        } else {
            sameDomain = true;
        }
        if (!sameDomain) {
            return false;
        }
        return true;
    }

    @Override // java.security.Principal
    public final String getName() {
        return this.qualifiedName;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.userName, this.domain);
    }

    @Override
    public final String toString() {
        return this.qualifiedName;
    }
}
