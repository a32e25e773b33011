package com.huawei.hms.videoeditor.ui.misc

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source
import java.io.IOException

/**
 * Encodes requests and decodes responses over one connection; every I/O method here may throw
 * IOException.
 */
interface HttpExchangeCodec {
    /** Returns the connection that carries this stream. */
    fun getConnection(): RealConnection?

    /** Returns an output stream where the request body can be streamed. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /**
     * Headers are written apart from the body, which is streamed through createRequestBody.
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    /** Flush the request to the underlying socket.  */
    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Flush the request to the underlying socket and signal no more bytes will be transmitted.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Parses bytes of a response header from an HTTP transport.
     *
     * @param expectContinue true to return null if this is an intermediate response with a "100"
     * response code.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /** Returns a stream that reads the response body.  */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    /**
     * Cancel this stream.
     */
    fun cancel()
}
