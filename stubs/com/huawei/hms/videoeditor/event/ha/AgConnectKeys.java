// Plain stand-in of the HMS Video Editor SDK's AppGallery Connect option paths (the keys of the
// agconnect-services file); the AGConnect stand-in answers none of them.
package com.huawei.hms.videoeditor.event.ha;

public final class AgConnectKeys {
    public static final String REGION = "/region";
    public static final String PACKAGE_NAME = "/client/package_name";
    public static final String APP_ID = "/client/app_id";
    public static final String API_KEY = "/client/api_key";
    public static final String SERVICE_URLS = "/service/ml/mlservice_url";
    public static final String HA_URLS = "/service/analytics/collector_url";
}
