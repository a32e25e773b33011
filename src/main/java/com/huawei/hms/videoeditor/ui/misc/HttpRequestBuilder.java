/*
 * Declares a request-builder contract on top of BaseRequestInterface: adding, setting and removing
 * headers, attaching a Serializable extra under a string, and reading the protocol version.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Serializable;

public interface HttpRequestBuilder extends BaseRequestInterface {
    void addHeader(Params param);

    void addHeaders(Params... params);

    void setHeader(Params param);

    boolean removeHeaders(String str);

    void putExtra(Serializable serializable, String str);

    /**
     * Get the protocol version.
     *
     * @return the protocol version
     */
    ProtocolVersion getVersion();
}
