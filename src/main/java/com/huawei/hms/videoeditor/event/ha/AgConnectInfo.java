/*
 * Gathers the identity of the running application for analytics. fromContext reads the AppGallery
 * Connect options, the package signature, manifest metadata and a secure system setting, and turns
 * them into an immutable value object. Equality and hashing use only appId and apiKey, and
 * toString leaves out the key and fingerprint values.
 */
package com.huawei.hms.videoeditor.event.ha;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.hms.videoeditor.ui.misc.ParamChecker;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AgConnectInfo {
    private static final String TAG = "AgConnectInfo";

    private static final String UNKNOWN_VERSION = "UNKNOWN";

    public final Boolean acceptHa;
    public final String apiKey;
    public final String appId;
    public final String packageName;
    public final String region;
    public final String sdkVersion;

    public AgConnectInfo(String appId, String apiKey, String packageName, String certificate, String sdkVersion,
                         Boolean acceptHa, String region, List<String> serviceUrls, List<String> haCollectorUrls,
                         Map<String, Object> acceptBrandCountries) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.acceptHa = acceptHa;
        this.region = region;
    }

    /**
     * Reads the AppGallery Connect options and the package details of the application.
     *
     * @param context context, or null to use the AppGallery Connect context
     * @return AgConnectInfo
     */
    public static AgConnectInfo fromContext(Context context) {
        Context finalContext = context;
        // A null argument falls back to the AppGallery Connect context, and an exception is thrown
        // if that is null too.
        if (finalContext == null) {
            finalContext = AGConnectInstance.getInstance().getContext();
        }
        if (finalContext == null) {
            throw new IllegalStateException("Context not found.");
        }
        AGConnectOptions options = AGConnectInstance.getInstance().getOptions();
        String region = options.getString(AgConnectKeys.REGION);
        String packageName = options.getString(AgConnectKeys.PACKAGE_NAME);
        // The package name from the options wins; the context's own package name is used only when
        // the option is missing.
        if (packageName == null) {
            packageName = finalContext.getPackageName();
        } else {
            HaLogger.debug(TAG, "packageName: " + packageName);
        }
        String appId = options.getString(AgConnectKeys.APP_ID);
        if (appId == null) {
            // Without a configured app id the package name serves as the id.
            appId = packageName;
        } else {
            HaLogger.debug(TAG, "packageName: " + packageName);
        }
        String apiKey = options.getString(AgConnectKeys.API_KEY);
        String cacheStr = "";
        Signature signature = null;
        PackageManager pm = finalContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            // The signature is looked up under the context's real package name, not the package
            // name taken from the options.
            packageInfo = pm.getPackageInfo(finalContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                Signature[] signatures;
                signatures = packageInfo.signatures;
                if (signatures == null || signatures.length <= 0) {
                    HaLogger.debug(TAG, "signature is null ");
                } else {
                    // Only the first signature is fingerprinted.
                    signature = signatures[0];
                        HaLogger.debug(TAG, "signature is not null ");
                    }
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException notFound) {
                // no signature is available, the fingerprint stays empty
            }
        // The fingerprint stays "" when no signature was found and becomes null when hashing
        // fails.
        String certificate = cacheStr;
        if (signature != null) {
            try {
                byte[] byteStr = signature.toByteArray();
                MessageDigest md5 = MessageDigest.getInstance("SHA256");
                StringBuffer haxStr = new StringBuffer();
                md5.reset();
                md5.update(byteStr);
                byte[] digest = md5.digest();
                for (int i = 0; i < digest.length; ++i) {
                    // Masking turns the signed byte into 0 to 255: byte -1 gives 255, "ff"; value
                    // 10 gives "a", which is padded to "0a".
                    int number = digest[i] & 0xFF;
                    String hex = Integer.toHexString(number);
                    if (hex.length() == 1) {
                        haxStr.append("0");
                        haxStr.append(Integer.toHexString(digest[i] & 0xFF));
                    } else {
                        haxStr.append(Integer.toHexString(digest[i] & 0xFF));
                    }
                    // Colons go between bytes only, so two bytes 10 and 255 give "0A:FF" after
                    // upper-casing.
                    if (i != digest.length - 1) {
                        haxStr.append(":");
                    }
                }
                certificate = haxStr.toString().toUpperCase(Locale.ENGLISH);
            } catch (Throwable certificateException) {
                certificate = null;
            }
        }
        String urlsStr = options.getString(AgConnectKeys.SERVICE_URLS);
        List<String> serviceUrls = new ArrayList<>();
        if (urlsStr != null) {
            for (String url : urlsStr.split(",")) {
                url = url.trim().toLowerCase(Locale.ENGLISH);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url;
                }
                if (!url.endsWith("/")) {
                    url = url + "/";
                }
                serviceUrls.add(url);
            }

        }
        urlsStr = options.getString(AgConnectKeys.HA_URLS);
        List<String> haCollectUrls = new ArrayList<>();
        if (urlsStr != null) {
            // Collector URLs receive the same scheme handling but no trailing slash.
            for (String url : urlsStr.split(",")) {
                url = url.trim().toLowerCase(Locale.ENGLISH);
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url;
                }
                haCollectUrls.add(url);
            }

        }
        String sdkVersion = "";
        try {
            PackageManager pManager = finalContext.getPackageManager();
            ApplicationInfo applicationInfo =
                    pManager.getApplicationInfo(finalContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (null != bundle) {
                // The installed application's metadata is tried first, and a missing entry gives
                // "".
                sdkVersion = bundle.getString("com.huawei.hms.client.service.name:ml-computer-vision", "");
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException pnfe) {
            // falls back to the package archive below
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            // When that yields nothing, the package file's own metadata is read, and "UNKNOWN" is
            // used whenever the archive, its metadata or the entry is absent.
            PackageInfo pInfo = finalContext.getPackageManager()
                    .getPackageArchiveInfo(finalContext.getApplicationInfo().sourceDir, PackageManager.GET_META_DATA);

            if (pInfo != null) {
                Bundle metaData = pInfo.applicationInfo.metaData;
                if (metaData != null) {
                    sdkVersion = metaData.getString("com.huawei.hms.client.service.name:ml-computer-vision",
                            UNKNOWN_VERSION);
                } else {
                    sdkVersion = UNKNOWN_VERSION;
                }
            } else {
                sdkVersion = UNKNOWN_VERSION;
            }
        }
        boolean switchState =
                Settings.Secure.getInt(finalContext.getContentResolver(), "hw_app_analytics_state", 0) == 1;
        Boolean acceptTHa = switchState ? Boolean.TRUE : Boolean.FALSE;
        return new AgConnectInfo(appId, apiKey, packageName, certificate, sdkVersion, acceptTHa, region, serviceUrls,
                haCollectUrls, new HashMap<>());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AgConnectInfo)) {
            return false;
        }
        AgConnectInfo other = (AgConnectInfo)obj;
        // Null-safe comparison: two null ids are equal, while null and non-null are not.
        boolean appIdEquals = appId == other.appId || appId != null && appId.equals(other.appId);
        return appIdEquals && (apiKey == other.apiKey || apiKey != null && apiKey.equals(other.apiKey));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new Object[] {appId, apiKey});
    }

    @Override
    public String toString() {
        // The apiKey and fingerprint values are never appended, only their labels.
        StringBuilder builder = LogStringBuilder.newLogBuilder("appId=**")
                .append(appId)
                .append(", apiKey=**")
                .append(", packageName=")
                .append(packageName)
                .append(", certFingerprint=**")
                .append(", sdkVersion=")
                .append(sdkVersion)
                .append(", acceptHa=")
                .append(acceptHa)
                .append(", region=");
        return ParamChecker.format(builder, region, ", serviceUrls=*, haCollectorUrls=*");
    }

}
