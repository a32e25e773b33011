/*
 * Serializable Credential holding a NamePrincipal built from the given name, along with a password
 * char array. equals, hashCode and toString all use only the principal. So two instances with the
 * same name but different passwords are equal, and toString never includes the password.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;
import java.security.Principal;
import java.util.Objects;

public final class UserPrincipal implements Credential, Serializable {
    private static final long serialVersionUID = 243343858802739403L;

    public final Principal principal;

    public final char[] password;

    public UserPrincipal(final String s, final char[] pwd) {
        this.principal = new NamePrincipal(s);
        this.password = pwd;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserPrincipal) {
            return Objects.equals(principal, ((UserPrincipal) other).principal);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return principal.hashCode();
    }

    @Override
    public String toString() {
        return principal.toString();
    }

}
