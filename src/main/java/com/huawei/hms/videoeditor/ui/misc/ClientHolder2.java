/*
 * Abstract base holding a request callback and a connection context, both set once in the
 * constructor for subclasses to read.
 */
package com.huawei.hms.videoeditor.ui.misc;

public abstract class ClientHolder2 {
    public final RequestHolder.RequestHandle callback;
    public final ResponseHandle context;

    public ClientHolder2(ConnectionContext connectionContext, RequestHolder.RequestHandle requestHandle) {
        this.callback = requestHandle;
        this.context = connectionContext;
    }
}
