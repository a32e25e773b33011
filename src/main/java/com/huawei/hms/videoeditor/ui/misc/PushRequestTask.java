/*
 * NamedRunnable named from the OkHttp push-request pattern and args. Its execute calls u.k on the
 * r1 connection with the stream id and 6, then removes that stream id from w.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送请求任务
 */
public final class PushRequestTask extends NamedRunnable {
    public final com.huawei.hms.network.embedded.r1 connection;
    public final int streamId;
    public final List pushes;

    public PushRequestTask(com.huawei.hms.network.embedded.r1 connection, Object[] args, int streamId, ArrayList pushes) {
        super("OkHttp %s Push Request[%s]", args);
        this.connection = connection;
        this.streamId = streamId;
        this.pushes = pushes;
    }

    @Override
    public void execute() {
        try {
            connection.u.k(streamId, 6);
            // The removal from w happens while holding the connection's monitor, and it is skipped
            // when the call before it throws IOException.
            synchronized (connection) {
                connection.w.remove(streamId);
            }
        } catch (IOException ignored) {

        }
    }
}
