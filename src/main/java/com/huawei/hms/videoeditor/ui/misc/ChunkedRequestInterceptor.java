/*
 * Adds the body-framing headers to an outgoing HTTP request from its entity. It first rejects a
 * request whose method matches the check while it carries an entity, and any request that already
 * has Transfer-Encoding or Content-Length. It then picks either a fixed Content-Length or chunked
 * Transfer-Encoding, with a Trailer header listing the entity's trailer names when chunked.
 * Finally it copies the entity's content type and encoding unless the request already has them.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.Set;

public final class ChunkedRequestInterceptor implements HttpRequestInterceptor {
    @Override
    public final void process(HttpRequest httpRequest, HttpEntity httpEntity, HttpContext httpContext) throws HttpParseException, IOException {
        if (ParamChecker.methodMatches(7, httpRequest.getMethod()) && httpEntity != null) {
            throw new DigestAuthBaseException("TRACE request may not enclose an entity");
        }
        // Framing headers may come only from this method, so a caller-set one aborts processing
        // instead of being overwritten or duplicated.
        if (httpRequest.containsHeader("Transfer-Encoding")) {
            throw new DigestAuthBaseException("Transfer-encoding header already present");
        }
        if (httpRequest.containsHeader("Content-Length")) {
            throw new DigestAuthBaseException("Content-Length header already present");
        }
        if (httpEntity != null) {
            ProtocolVersion protocolVersion = httpContext.getProtocolVersion();
            // A non-chunked entity with a known length gets Content-Length, so a 1024-byte entity
            // gives "1024"; a chunked entity or a negative (unknown) length falls through to
            // chunked encoding.
            if (!httpEntity.isChunked() && httpEntity.getContentLength() >= 0L) {
                httpRequest.t(Long.toString(httpEntity.getContentLength()), "Content-Length");
            } else {
                // Chunked encoding needs a protocol newer than HTTP/1.0, so a 1.0 or older context
                // fails here rather than sending a body the peer cannot frame.
                if (protocolVersion.lessEquals(HttpVersion.HTTP_1_0)) {
                    throw new DigestAuthBaseException("Chunked transfer encoding not allowed for " + protocolVersion);
                }
                httpRequest.t("chunked", "Transfer-Encoding");
                // A Trailer header set by the caller is kept, and the entity's trailer names are
                // then ignored.
                if (!httpRequest.containsHeader("Trailer")) {
                    Set trailerNames = httpEntity.getTrailerNames();
                    if (trailerNames != null && !trailerNames.isEmpty()) {
                        Checks.notBlank("Header name", "Trailer");
                        ParsedHeader header;
                        if (trailerNames.isEmpty()) {
                            header = null;
                        } else {
                            // Builds one header line such as "Trailer: Expires, X-Sum", joining
                            // names with ", " in the set's iteration order.
                            TextBuffer buffer = new TextBuffer(256);
                            buffer.append("Trailer");
                            buffer.append(": ");
                            if (!trailerNames.isEmpty()) {
                                String[] array = (String[]) trailerNames.toArray(ArrayConstants.EMPTY_STRING_ARRAY);
                                for (int i = 0; i < array.length; i++) {
                                    String str = array[i];
                                    if (i > 0) {
                                        buffer.append(", ");
                                    }
                                    buffer.append(str);
                                }
                            }
                            // A parse failure of the built line surfaces as
                            // IllegalArgumentException with the same message, not as a checked
                            // exception.
                            try {
                                header = new ParsedHeader(buffer, true);
                            } catch (MalformedHeaderException e) {
                                throw new IllegalArgumentException(e.getMessage());
                            }
                        }
                        httpRequest.x(header);
                    }
                }
            }
            // Content type and encoding are added only when the entity has one and the request
            // lacks it, so values the caller set win.
            if (httpEntity.getContentType() != null && !httpRequest.containsHeader("Content-Type")) {
                httpRequest.q(new NameValuePair2("Content-Type", httpEntity.getContentType()));
            }
            if (httpEntity.getContentEncoding() != null && !httpRequest.containsHeader("Content-Encoding")) {
                httpRequest.q(new NameValuePair2("Content-Encoding", httpEntity.getContentEncoding()));
            }
        }
    }
}
