/*
 * Queued task that writes one ping carrying both payload values; an IOException fails the
 * connection instead, and runOnce returns -1 either way.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException

class FlushTask(
    url: String,
    val connection: ConnectionHandler,
    val payload1: Int,
    val payload2: Int,
) : QueuedTask(url, true) {
    override fun runOnce(): Long {
        return try {
            connection.writer.writePing(payload1, payload2, true)
            -1
        } catch (ex: IOException) {
            connection.failConnection(ex)
            -1
        }
    }
}
