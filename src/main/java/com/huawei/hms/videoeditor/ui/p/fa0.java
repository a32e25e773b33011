package com.huawei.hms.videoeditor.ui.p;

import java.io.IOException;
import java.net.Socket;

/**
 * A connection bound to a socket.
 */
public interface fa0 extends uv {
    /**
     * Binding the socket may fail with IOException.
     */
    void F0(Socket socket) throws IOException;

    void D();

    void v();

    Socket u0();
}
