/*
 * Holds the endpoint URL, signer, application context, app id and settings for API calls, and
 * derives a version code from the URL path.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.net.Uri;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

public class ApiVersionConfig {
    public final String url;
    public final Signer signer;
    public final Context appContext;
    public final String appId;
    public final Settings2 settings;

    public Listener listener;


    public ApiVersionConfig(String url, int apiDefVersion, Signer signer, Context appContext, String appId, GrsBaseInfo grsBaseInfo, Settings2 settings) {
        this.url = url;
        this.signer = signer;
        this.appContext = appContext;
        this.appId = appId;
        this.settings = settings;
    }

    /**
     * Maps the version in the URL path to a code: "1.0" gives 2, "2.0" gives 1, anything else 3.
     */
    public final int getApiVersion() {
        int version = -1;
        // An empty URL skips parsing and yields 3, the same as a path that holds neither version.
        if (this.url.isEmpty()) {
            version = 3;
        } else {
            final String path = Uri.parse(this.url).getPath();
            // The "1.0" test runs first, so a path holding both, such as "/1.0/2.0/x", yields 2,
            // while "/api/v2.0/list" yields 1.
            if (path.contains("1.0")) {
                version = 2;
            } else if (path.contains("2.0")) {
                version = 1;
            } else {
                version = 3;
            }
        }
        return version;
    }

}
