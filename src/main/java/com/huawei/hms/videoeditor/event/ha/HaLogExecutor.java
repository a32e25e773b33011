/*
 * Bridges the editor to analytics reporting through one shared instance. executeInitialize
 * assembles a Bundle of application details from the global MlAppSettings, converts it with
 * HaInitParams and starts analytics via ToastHolder with the first service URL. postEvent forwards
 * each event to ToastHolder unless the HA manager reports itself closed, and logs any failure
 * instead of throwing it.
 */
package com.huawei.hms.videoeditor.event.ha;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.huawei.hms.videoeditor.event.HVEOmHaManager;
import com.huawei.hms.videoeditor.ui.misc.CountryCodeResolver;
import com.huawei.hms.videoeditor.ui.misc.LogUtils;
import com.huawei.hms.videoeditor.ui.misc.MlAppConfig;
import com.huawei.hms.videoeditor.ui.misc.MlAppSettings;
import com.huawei.hms.videoeditor.ui.misc.ToastHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * HaLog Executor
 *
 */
public class HaLogExecutor {
    private static final String TAG = "HaLogExecutor";

    /**
     * Created eagerly when the class loads, so callers share one executor without extra
     * synchronization.
     */
    public static volatile HaLogExecutor instance = new HaLogExecutor();

    /**
     * Initializes analytics with the first service URL and the application settings.
     *
     * @param context       context
     * @param haServiceUrls analytics service URLs
     * @return whether initialization was done
     */
    public boolean executeInitialize(Context context, List<String> haServiceUrls) {
        // Null or empty input returns false before any settings are read.
        if (context == null || haServiceUrls == null || haServiceUrls.isEmpty()) {
            HaLogger.error(TAG,
                    "HianalyticsLogExecutor executeInitialize failed, context or haServiceUrls is empty.");
            return false;
        }
        // Only the first URL is used; the remaining ones are ignored.
        String haServiceUrl = haServiceUrls.get(0);
        MlAppSettings settings = MlAppSettings.getInstance();
        // Application details come from the context held in the settings, while the passed context
        // is used only for building parameters and starting analytics.
        Context context1 = settings.context;
        Bundle readManifest = new Bundle();
        MlAppConfig appConfig = settings.config;
        if (appConfig != null) {
            readManifest.putString("appid", appConfig.appId);
            String appName = "";
            // A failed lookup, including a null settings context, is caught and leaves appName as
            // "".
            try {
                PackageManager packageManager = context1.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context1.getPackageName(), 0);
                appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.logError("MLApplication", "PackageManager NameNotFoundException");
            } catch (Resources.NotFoundException e) {
                LogUtils.logError("MLApplication", "Resources NotFoundException");
            } catch (Exception e) {
                LogUtils.logError("MLApplication", "readManifest Exception");
            }
            readManifest.putString("appName", appName);
            readManifest.putString("packageName", appConfig.packageName);
            readManifest.putString("com.huawei.hms.client.service.name:ml-computer-vision", appConfig.serviceName);
            readManifest.putBoolean("openHa", appConfig.openHa);
            CountryCodeResolver countryCodeResolver = new CountryCodeResolver(context1);
            readManifest.putString("countryCode", countryCodeResolver.countryCode);
        } else {
            // With no config the Bundle stays empty, yet initialization still continues and
            // returns true.
            LogUtils.logWarn("MLApplication", "APP setting is null.");
        }
        HaInitParams build = HaInitParams.build(context, readManifest);
        ToastHolder.initAnalytics(context, haServiceUrl, build.options);
        HaLogger.info(TAG, "HianalyticsLogExecutor executeInitialize init success");
        return true;
    }

    /**
     * postEvent
     *
     * @param eventNumber event number
     * @param eventId     eventId
     * @param mapValue    mapValue
     */
    public void postEvent(int eventNumber, String eventId, LinkedHashMap<String, String> mapValue) {
        HaLogger.info(TAG, "type " + eventNumber + "eventId " + eventId + " mapValue:" + mapValue);
        try {
            // The closed check sits inside the try, so an exception thrown by it is logged like a
            // reporting failure.
            if (HVEOmHaManager.Holder.INSTANCE.getClosed()) {
                HaLogger.warn(TAG, "om ha is closed.");
                return;
            }
            // The event is recorded first, then onReport2 is invoked.
            ToastHolder.report(eventNumber, eventId, mapValue);
            ToastHolder.onReport2();
        } catch (Exception e) {
            HaLogger.error(TAG, LogStringBuilder.newLogBuilder("postEvent error:").append(e.getMessage()).toString());
        }
    }
}
