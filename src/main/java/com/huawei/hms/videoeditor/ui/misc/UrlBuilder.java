/*
 * Appends the request's query to its base URL after '?'; a null query leaves the base URL
 * unchanged.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class UrlBuilder {
    public static String buildFullUrl(HttpRequestUrl request) {
        String url = request.baseUrl();
        String query = request.query();
        if (null != query) {
            url = url + "?" + query;
        }
        return url;
    }
}
