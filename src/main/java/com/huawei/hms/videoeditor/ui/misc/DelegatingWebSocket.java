/*
 * Wraps a WebSocket that can be attached later: each operation forwards to the public delegate
 * field once it is set, and before that returns a neutral result instead of failing. The listener
 * is fixed at construction and only stored here, while delegate can be assigned or replaced at any
 * time by other code.
 */
package com.huawei.hms.videoeditor.ui.misc;

import androidx.annotation.Nullable;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.websocket.WebSocket;
import com.huawei.hms.network.httpclient.websocket.WebSocketListener;

public final class DelegatingWebSocket extends WebSocket {
    /**
     * Each method reads this into a local first, so the null check and the forwarded call always
     * act on the same object even if the field is reassigned in between.
     */
    public WebSocket delegate;
    public final WebSocketListener listener;

    public DelegatingWebSocket(com.huawei.hms.network.embedded.b0.j listener) {
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        WebSocket webSocket = this.delegate;
        if (webSocket != null) {
            webSocket.cancel();
        }
    }

    @Override
    public final boolean close(int code, @Nullable String reason) {
        WebSocket webSocket = this.delegate;
        // With no delegate, close reports false; send likewise returns false, queueSize gives 0
        // and request gives null.
        if (webSocket == null) {
            return false;
        }
        return webSocket.close(code, reason);
    }

    @Override
    public final long queueSize() {
        WebSocket webSocket = this.delegate;
        if (webSocket == null) {
            return 0L;
        }
        return webSocket.queueSize();
    }

    @Override
    public final Request request() {
        WebSocket webSocket = this.delegate;
        if (webSocket == null) {
            return null;
        }
        return webSocket.request();
    }

    @Override
    public final void resetPingInterval(long interval) {
        WebSocket webSocket = this.delegate;
        if (webSocket != null) {
            webSocket.resetPingInterval(interval);
        }
    }

    @Override
    public final boolean send(String text) {
        WebSocket webSocket = this.delegate;
        if (webSocket == null) {
            return false;
        }
        return webSocket.send(text);
    }

    @Override
    public final boolean send(byte[] bytes) {
        WebSocket webSocket = this.delegate;
        if (webSocket == null) {
            return false;
        }
        return webSocket.send(bytes);
    }
}
