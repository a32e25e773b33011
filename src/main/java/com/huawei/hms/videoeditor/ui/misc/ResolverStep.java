/*
 * A single resolution step. The default resolve ignores the HTTP request and calls doResolve with
 * the context and options.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ResolverStep {
    Object doResolve(ResolveContext resolveContext, ResolveOptions resolveOptions);

    default Object resolve(ResolveContext resolveContext, HttpRequest httpRequest, ResolveOptions resolveOptions) {
        return doResolve(resolveContext, resolveOptions);
    }
}
