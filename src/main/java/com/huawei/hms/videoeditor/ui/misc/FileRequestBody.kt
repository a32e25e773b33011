/*
 * Wraps a file as an OkHttp request body. Its length and content type come from the file and the
 * given media type.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.File
import java.io.FileInputStream

class FileRequestBody(
    private val file: File,
    private val mediaType: MediaType?
) : RequestBody() {

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    /**
     * Opens a fresh stream on each call, so the body can be written more than once. The use block
     * closes the stream even when the copy fails.
     */
    override fun writeTo(sink: BufferedSink) {
        val source: Source = FileInputStream(file).source()
        source.use { source ->
            sink.writeAll(source)
        }
    }

}
