/*
 * Wraps an Okio ByteString as an OkHttp request body, reporting its byte count as the content
 * length and writing all bytes in one call.
 */
package com.huawei.hms.videoeditor.ui.misc

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class ByteStringRequestBody(
    private val mediaType: MediaType?,
    private val content: ByteString
) : RequestBody() {
    override fun contentLength(): Long = content.size.toLong()

    override fun contentType() = mediaType

    override fun writeTo(sink: BufferedSink){
        sink.write(content)
    }
}
