/*
 * Wraps an OkHttp ResponseBody so that reads through its source report percent progress. One
 * lazily built ForwardingSource counts bytes as they pass and divides by the body's declared
 * length. Type and length are delegated to the wrapped body unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

object DownloadProgress {
    /**
     * Hands on the body and reports, as it is read, the percentage of its length read so far
     * (nothing when the length is unknown).
     */
    class ProgressResponseBody(
        private val body: ResponseBody,
        private val onProgress: (Int) -> Unit
    ) : ResponseBody() {
        /**
         * Built once and returned on every source() call, so the byte count keeps growing across
         * all reads of the body.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var bytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // -1 marks the end of the stream and is not counted.
                    if (read != -1L) bytesRead += read
                    // Multiplying before dividing keeps integer math from flooring to 0, e.g.
                    // 262144 of 1048576 bytes gives 25. A length of -1 (unknown) or 0 skips the
                    // report.
                    if (contentLength() > 0) onProgress((bytesRead * 100 / contentLength()).toInt())
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
