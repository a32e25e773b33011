/*
 * Shared factory that creates a new connection handler for each request config. Every handler gets
 * the same default dispatcher and listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class EventSourceFactory implements ConnectionHandlerFactory<ManagedConnection> {
    public static final EventSourceFactory INSTANCE = new EventSourceFactory();
    public final ConnectionDispatcher dispatcher = ConnectionDispatchers.DEFAULT;
    public final ConnectionListener<ManagedConnection> listener = ConnectionListeners.DEFAULT;

    @Override
    public final ConnectionHandler create(RequestConfig requestConfig) {
        return new DispatchingConnectionHandler(this.dispatcher, this.listener, requestConfig);
    }
}
