/*
 * Request interceptor that adds "Connection: keep-alive" to outgoing requests. It does so only
 * when the context holds a route that is a single hop or tunnelled, and only when the request has
 * no Connection header yet.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public final class KeepAliveInterceptor implements HttpRequestInterceptor {
    public static final Logger2 logger;

    static {
        Logger2 created = LoggerFactory2.getLogger(KeepAliveInterceptor.class);
        logger = created;
    }

    @Override
    public final void process(HttpRequest httpRequest, HttpEntity httpEntity, HttpContext httpContext)
        throws FetchException, IOException {
        // When CounterUtils.isSame matches 6 against the request method, the request is left
        // untouched.
        if (CounterUtils.isSame(6, httpRequest.getMethod())) {
            return;
        }
        ClientContext context = ClientContext.adapt(httpContext);
        String id = context.getId();
        RouteInfo route = (RouteInfo) context.getAttribute(HttpRoute.class, "http.route");
        // Without a route the interceptor cannot judge the connection, so it returns. It logs the
        // context id first if debug logging is enabled.
        if (route == null) {
            Logger2 log = logger;
            if (log.isDebugEnabled()) {
                log.debug(id, "{} Connection route not set in the context");
                return;
            }
            return;
        }
        // A header the caller has already set is never overwritten.
        if ((route.getHopCount() != 1 && !route.isTunnelled()) || httpRequest.containsHeader("Connection")) {
            return;
        }
        httpRequest.setHeader("Connection", "keep-alive");
    }
}
