/*
 * Single-method check that decides whether a request, together with its connection and context, is
 * accepted.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface RequestFilter {
    boolean accept(HttpRequest httpRequest, ManagedConnection managedConnection, HttpContext httpContext);
}
