/*
 * Queued task that sends a CANCEL reset for one stream, then drops that stream's pending push
 * request while holding the connection's lock.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException

class CancelStreamTask(
        name: String,
        private val connection: FramedConnection,
        private val streamId: Int,
        private val requestHeaders: List<*>) : QueuedTask(name, true) {
    override fun runOnce(): Long {
        try {
            // If this write throws IOException, the exception is swallowed and the removal below
            // is skipped.
            connection.writer.rstStream(streamId, StreamErrorCode.CANCEL)
            synchronized(connection) {
                connection.currentPushRequests.remove(streamId)
            }
        } catch (e: IOException) {
        }

        return -1L
    }
}
