/*
 * Lets code written against java.io.OutputStream fill an okio Buffer in memory. flush and close do
 * nothing, so the buffer can still be written to and read after close.
 */
package com.huawei.hms.videoeditor.ui.misc

import okio.Buffer
import java.io.OutputStream

/**
 * Adapter stream that redirects `OutputStream` calls into the `Buffer` instance.
 */
class SinkOutputStream(
    val sink: Buffer
) : OutputStream() {
    override fun write(b: Int) {
        // Only the low 8 bits are written, e.g. 0x1FF writes 0xFF.
        sink.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.write(data, offset, byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }

    override fun toString(): String {
        return "$sink.outputStream()"
    }
}
