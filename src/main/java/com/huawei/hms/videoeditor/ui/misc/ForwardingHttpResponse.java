/*
 * Wraps a FetchResponse and forwards every method except close to it unchanged, toString included.
 * close adds work on an optional Connection2 after the wrapped response is closed.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

public final class ForwardingHttpResponse implements FetchResponse {
    public final FetchResponse delegate;
    /**
     * May be null, in which case close only closes the delegate.
     */
    public final Connection2 resource;

    /**
     * Neither argument is checked here; a null delegate makes every forwarded call throw
     * NullPointerException.
     */
    public ForwardingHttpResponse(FetchResponse fetchResponse, Connection2 connection2) {
        this.delegate = fetchResponse;
        this.resource = connection2;
    }

    @Override
    public final void setHeaders(MediaItem... mediaItemArr) {
        this.delegate.setHeaders(mediaItemArr);
    }

    /**
     * With a resource present the order is: close the delegate, then connect on the resource, and
     * resume runs in finally whatever happens. If delegate.close throws, connect is skipped but
     * resume still runs and that exception propagates. If connect throws, resume still runs. If
     * resume itself throws, its exception replaces any earlier one.
     */
    @Override
    public final void close() throws IOException {
        Closeable closeable = this.delegate;
        Connection2 connection2 = this.resource;
        if (connection2 == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
            connection2.connect();
        } finally {
            connection2.resume();
        }
    }

    @Override
    public final boolean containsHeader(String str) {
        return this.delegate.containsHeader(str);
    }

    @Override
    public final EntityBody getEntity() {
        return this.delegate.getEntity();
    }

    @Override
    public final MediaItem getFirstHeader(String str) {
        return this.delegate.getFirstHeader(str);
    }

    @Override
    public final MediaItem[] getHeaders(String str) {
        return this.delegate.getHeaders(str);
    }

    @Override
    public final String getReasonPhrase() {
        return this.delegate.getReasonPhrase();
    }

    @Override
    public final Version getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final Iterator<MediaItem> headerIterator() {
        return this.delegate.headerIterator();
    }

    @Override
    public final int getStatusCode() {
        return this.delegate.getStatusCode();
    }

    @Override
    public final void setEntity(EntityBody entityBody) {
        this.delegate.setEntity(entityBody);
    }

    @Override
    public final int getErrorCode() {
        return this.delegate.getErrorCode();
    }

    @Override
    public final void addHeader(MediaItem mediaItem) {
        this.delegate.addHeader(mediaItem);
    }

    @Override
    public final boolean removeHeaders(String str) {
        return this.delegate.removeHeaders(str);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final void setHeader(MediaItem mediaItem) {
        this.delegate.setHeader(mediaItem);
    }

    @Override
    public final MediaItem[] getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final Iterator<MediaItem> headerIterator(String str) {
        return this.delegate.headerIterator(str);
    }
}
