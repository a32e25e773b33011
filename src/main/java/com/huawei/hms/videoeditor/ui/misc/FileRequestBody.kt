package com.huawei.hms.videoeditor.ui.misc

import java.io.File
import java.io.FileInputStream

class FileRequestBody(
    private val file: File,
    private val mediaType: MediaType?
) : RequestBody() {

    /**
     * Read when called, so the file must not change before writeTo runs.
     */
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        val source: Source = InputStreamSource(FileInputStream(file), Timeout.NONE)
        // use closes the file stream even if writeAll throws; the sink stays open.
        source.use { source ->
            sink.writeAll(source)
        }
    }

}
