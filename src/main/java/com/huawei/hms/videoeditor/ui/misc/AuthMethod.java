/*
 * Contract for an authentication scheme: it is configured from an AuthConfig, reports its name and
 * support, authenticates a connection and formats request credentials.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface AuthMethod {
    boolean authenticate(InetAddressHolder inetAddressHolder, CallFactory callFactory, HttpContext httpContext) throws AuthException;

    void configure(AuthConfig authConfig) throws MissingDigestAuthException;

    String formatCredentials(FetchRequest fetchRequest) throws AuthException;

    String getName();

    void isConnectionBased();

    boolean isSupported();
}
