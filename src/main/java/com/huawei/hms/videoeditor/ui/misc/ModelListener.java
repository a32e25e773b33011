/*
 * Callbacks for start, request, completion and cancel events, plus a setter that takes a
 * RequestEvent listener.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.network.inner.api.RequestContext;

public interface ModelListener {
    void onCancel();

    void onComplete();

    void onRequest(RequestContext requestContext);

    void onStart();

    void setListener(RequestEvent requestEvent);
}
