/*
 * Response interceptor that advertises compressed encodings and decompresses response bodies as
 * they arrive. The constructor checks whether the Brotli decoder class can be loaded, builds a
 * single Accept-Encoding header listing the supported codings, and maps each coding name to its
 * decoder in an immutable registry. On each call, intercept adds that header when the request has
 * none and decompression is enabled, then forwards the request through the listener. For a
 * response entity that is non-empty, it then looks up each Content-Encoding element and wraps the
 * entity in a decompressing one.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.util.Locale;

public final class GzipResponseInterceptor implements ResponseInterceptor {
    public final HeaderValue acceptEncodingHeader;

    public final boolean allowUnknownEncoding;

    public final Registry<Decoder> decoderRegistry;

    public GzipResponseInterceptor() {
        boolean brotliAvailable;
        String[] encodings;
        // Loading the class by name ties br support to whether the Brotli library is on the
        // classpath; a missing class or a linkage failure turns it off.
        try {
            Class.forName("org.brotli.dec.BrotliInputStream");
            brotliAvailable = true;
        } catch (ClassNotFoundException | NoClassDefFoundError ignored) {
            brotliAvailable = false;
        }
        if (brotliAvailable) {
            encodings = new String[]{"gzip", "x-gzip", "deflate", "br"};
        } else {
            encodings = new String[]{"gzip", "x-gzip", "deflate"};
        }
        String[] headerDefaults = HeaderDefaults.VALUES;
        ToastHolder.requireNonBlank("Header name", "Accept-Encoding");
        HeaderValue header = null;
        // Builds the text "Accept-Encoding: gzip, x-gzip, deflate", with ", br" appended when
        // Brotli is available; the comma-space is written only between entries.
        if (encodings.length != 0) {
            CharArrayBuffer charArrayBuffer = new CharArrayBuffer(256);
            charArrayBuffer.append("Accept-Encoding");
            charArrayBuffer.append(": ");
            for (int i = 0; i < encodings.length; i++) {
                String value = encodings[i];
                if (i > 0) {
                    charArrayBuffer.append(", ");
                }
                charArrayBuffer.append(value);
            }
            try {
                header = new HeaderValue(charArrayBuffer, true);
            } catch (HeaderFormatException e) {
                // A header format failure is rethrown unchecked, so the constructor fails instead
                // of keeping a malformed header.
                throw new IllegalArgumentException(e.getMessage());
            }
        }
        this.acceptEncodingHeader = header;
        HttpHeaders<Decoder> headers = new HttpHeaders<>(2);
        headers.addHeader(GzipDecoder.INSTANCE, "gzip");
        headers.addHeader(GzipDecoder.INSTANCE, "x-gzip");
        headers.addHeader(DeflateDecoder.INSTANCE, "deflate");
        if (brotliAvailable) {
            headers.addHeader(BrotliDecoder.INSTANCE, "br");
        }
        // Keys are lowercase coding names, and intercept lowercases the response value before
        // lookup, so "GZIP" and "gzip" match the same decoder.
        this.decoderRegistry = new ImmutableRegistry<>(headers.headers);
        this.allowUnknownEncoding = true;
    }

    @Override
    public final ManagedConnection intercept(Emitter emitter, FetchOptions fetchOptions, DispatchingListener dispatchingListener) throws IOException, HttpParseException {
        RequestConfig config = fetchOptions.settings.getConfig();
        // An Accept-Encoding that the caller already set is left unchanged, and nothing is added
        // when the request config turns decompression off.
        if (!emitter.containsHeader("Accept-Encoding") && config.decompress) {
            emitter.addHeader(this.acceptEncodingHeader);
        }
        ManagedConnection request = dispatchingListener.request(emitter, fetchOptions);
        HttpEntity entity = request.getEntity();
        // Skips responses with no entity or a declared length of zero; any other length goes on to
        // the encoding check.
        if (config.decompress && entity != null && entity.getContentLength() != 0) {
            String contentEncoding = entity.getContentEncoding();
            if (contentEncoding != null) {
                ParseContext cursor = new ParseContext(0, contentEncoding.length());
                // Each parsed element is handled in turn, so a value naming two known codings
                // wraps the entity twice.
                for (HeaderElementItem element : HeaderElementParser.INSTANCE.parseElements(contentEncoding, cursor)) {
                    String lowerCase = element.getName().toLowerCase(Locale.ROOT);
                    Decoder lookup = this.decoderRegistry.lookup(lowerCase);
                    if (lookup != null) {
                        request.setEntity(new DecompressingEntity(request.getEntity(), lookup));
                        // The length, encoding and digest headers describe the compressed bytes,
                        // so they are removed once the body is decoded.
                        request.removeHeaders("Content-Length");
                        request.removeHeaders("Content-Encoding");
                        request.removeHeaders("Content-MD5");
                    } else if (!"identity".equals(lowerCase) && !this.allowUnknownEncoding) {
                        throw new HttpParseException("Unsupported Content-Encoding: " + element.getName());
                    }
                }
            }
        }
        return request;
    }
}
