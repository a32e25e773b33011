/*
 * Success rule that accepts a 200 response for requests whose method matches code 6 in
 * RequestMethods, and otherwise defers to the LogUtils rule.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class SuccessStatusStrategy extends LogUtils {
    public static final SuccessStatusStrategy INSTANCE = new SuccessStatusStrategy();

    @Override
    public final boolean isSuccess(HttpRequest request, HttpResponse response, ExecutionContext context) {
        if (RequestMethods.matches(6, request.getMethod()) && response.getStatusCode() == 200) {
            return true;
        }
        return super.isSuccess(request, response, context);
    }
}
