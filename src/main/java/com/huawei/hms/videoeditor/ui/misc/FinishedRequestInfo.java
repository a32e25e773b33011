/*
 * Result record for a finished HTTP request. Its public fields are assigned directly by whoever
 * fills it, and each getter returns them unchanged, so they return null until set.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;

public abstract class FinishedRequestInfo extends RequestFinishedInfo {

    public String host;

    public String url;

    public Response response;

    public Exception exception;


    @Override
    public long getPingInterval() {
        // Fixed at 0, whatever the request did.
        return 0;
    }

    @Override
    public final Response getResponse() {
        return response;
    }

    @Override
    public final Exception getException() {
        return exception;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getHost() {
        return host;
    }
}
