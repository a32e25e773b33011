/*
 * Wraps a raw HTTP response with its attempt number, copying the status code and body length when
 * constructed and reading the body text lazily on the first readBody call, after which the cached
 * string is returned.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class ResponseBodyWrapper implements HttpResult {
    public String bodyString = null;
    public final int code;
    public final int contentLength;
    public final RawResponse response;
    public final int attempt;

    public ResponseBodyWrapper(RawResponse rawResponse, int i) {
        this.response = rawResponse;
        this.attempt = i;
        this.code = rawResponse.code;
        RawBody rawBody = rawResponse.body;
        // No body gives length 0; otherwise the long length is narrowed to int.
        this.contentLength = rawBody != null ? (int) rawBody.contentLength() : 0;
    }

    @Override
    public final String readBody() throws IOException {
        // The body is read at most once; a missing body or a null result is cached as the empty
        // string so later calls don't read again, while an IOException leaves the cache null so
        // the next call retries.
        if (this.bodyString == null) {
            RawBody rawBody = this.response.body;
            if (rawBody != null) {
                this.bodyString = rawBody.string();
            }
            if (this.bodyString == null) {
                this.bodyString = "";
            }
        }
        return this.bodyString;
    }

    @Override
    public final int getContentLength() {
        return this.contentLength;
    }

    @Override
    public final int getAttempt() {
        return this.attempt;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(ResponseBodyWrapper.class.getSimpleName());
        sb.append('@');
        sb.append(hashCode());
        sb.append(this.bodyString);
        sb.append(this.code);
        sb.append(this.attempt);
        sb.append(this.contentLength);
        return sb.toString();
    }
}
