package com.huawei.hms.videoeditor.ui.misc

import java.io.IOException
import java.net.ProtocolException

/** This is the last interceptor in the chain. It makes a network call to the server.  */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor2 {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor2.Chain): Response {
        // The cast fails with ClassCastException unless the chain is a RealInterceptorChain, and
        // the exchange must already be set or the next line throws.
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange
        val request = realChain.request()
        val requestBody = request.body
        // Taken before the headers are written, so the sent time covers header transmission as
        // well as the body.
        val sentRequestMillis = System.currentTimeMillis()
        exchange!!.writeRequestHeaders(request)
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        if (CollectionsBase.permitsRequestBody(
                request.method
            ) && requestBody != null
        ) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                exchange.flushRequest()
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersStart()
                // Cleared so responseHeadersStart is reported only once, even though headers are
                // read again below.
                invokeStartEvent = false
            }
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.flushRequest()
                    val bufferedRequestBody: BufferedSink = exchange.createRequestBody(request, true).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody: BufferedSink = exchange.createRequestBody(request, false).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                // An early response arrived, so the body is never written.
                exchange.noRequestBody()
                if (!exchange.connection()!!.isMultiplexed) {
                    // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                    // from being reused. Otherwise we're still obligated to transmit the request body to
                    // leave the connection in a consistent state.
                    exchange.noNewExchangesOnConnection()
                }
            }
        } else {
            exchange.noRequestBody()
        }
        // A duplex body stays open for the application to keep writing, so only non-duplex or
        // bodiless requests are finished here.
        if (requestBody == null || !requestBody.isDuplex())        {
            exchange.finishRequest()
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }
        var response: Response = responseBuilder
            .request(request)
            .handshake(exchange.connection()!!.handshake)
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        var code = response.code
        // Only one extra read is made, so a second interim 100 would be returned as the final
        // response.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }
            response = responseBuilder
                .request(request)
                .handshake(exchange.connection()!!.handshake)
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            code = response.code
        }
        exchange.responseHeadersEnd(response)
        // On a 101 upgrade the stream is not read as a body; an empty body is attached instead.
        response = if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            response.newBuilder()
                .body(EMPTY_RESPONSE_BODY)
                .build()
        } else {
            response.newBuilder()
                .body(
                    exchange.openResponseBody(response)
                )
                .build()
        }
        // "Connection: close" on either the request or the response stops the connection being
        // reused.
        if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
            "close".equals(response.header("Connection"), ignoreCase = true)
        ) {
            exchange.noNewExchangesOnConnection()
        }
        // A 204 or 205 must not carry a body. A length of -1, meaning unknown or absent, passes.
        if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
            throw ProtocolException(
                "HTTP " + code + " had non-zero Content-Length: " + response.body?.contentLength()
            )
        }
        return response
    }
}
