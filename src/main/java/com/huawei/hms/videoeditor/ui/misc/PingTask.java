/*
 * Named task that runs one call on its connection and, on IOException, reports the exception back
 * to the connection.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.embedded.r1;

import java.io.IOException;

public final class PingTask extends NamedRunnable {
    public final r1 connection;

    public PingTask(r1 connection, Object... args) {
        // args fill the %s in the task's name.
        super("OkHttp %s ping", args);
        this.connection = connection;
    }

    @Override
    public final void execute() {
        r1 connection = this.connection;
        try {
            connection.u.c(2, 0, false);
        } catch (IOException e) {
            connection.k(2, 2, e);
        }
    }
}
