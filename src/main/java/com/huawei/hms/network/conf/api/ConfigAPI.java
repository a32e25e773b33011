/*
 * Static entry points into the shared ConfigManager singleton. init fills in the package name and
 * a version prefix, opens the preferences store once, copies its stored entries into the in-memory
 * cache and submits a background load task when none is pending. getValue picks a lookup from the
 * shape of the key and returns the result as text. providerCall hands provider requests straight
 * to the same manager, so all three methods work on the same fields.
 */
package com.huawei.hms.network.conf.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.huawei.hms.videoeditor.ui.misc.ConfigManager;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ConfigAPI {
    /**
     * Loads the cached configuration and starts loading the configuration once.
     *
     * @param context context
     */
    public static void init(Context context) {
        ConfigManager manager = ConfigManager.Holder.INSTANCE;
        Context appContext = ContextHolder.getAppContext();
        // An existing non-empty package name is kept; otherwise the application context is
        // preferred and the passed context is used only when it is null.
        String packageName = manager.packageName;
        if (packageName == null || packageName.length() == 0) {
            manager.packageName = appContext != null ? appContext.getPackageName() : context.getPackageName();
        }
        try {
            if (manager.packageName != null && appContext != null) {
                // Version "1.2.3" becomes prefix "1_2_3_"; a null versionName throws inside the
                // try and is logged by the generic catch, leaving the old prefix.
                manager.versionPrefix = appContext.getPackageManager().getPackageInfo(manager.packageName, 0)
                        .versionName.replace(".", "_") + "_";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("ConfigManager", "get app version failed for NameNotFoundException");
        } catch (Exception e) {
            Logger.e("ConfigManager", "get app version failed!");
        }
        // The preferences object is created on the first init only and reused by later calls.
        if (manager.sharedPreferences == null) {
            manager.sharedPreferences = new PLSharedPreferences(context, manager.spName);
        }
        Map<String, ?> all = null;
        try {
            all = manager.sharedPreferences.getAll();
        } catch (Exception e) {
            Logger.e("ConfigManager", "sharedPreferences get failed");
            // A read failure is reported with a return code and description, and the cache is left
            // as it was.
            Bundle bundle = new Bundle();
            bundle.putInt("retCode", 10060004);
            bundle.putString("retDesc", "sharedPreferences get failed");
            ConfigManager.reportEvent(bundle);
        }
        if (all != null) {
            // Stored entries overwrite cache entries that have the same key.
            manager.configCache.putAll(all);
        }
        // Start a new load only when none is pending
        if (manager.loadLatch == null || manager.loadLatch.getCount() == 0L) {
            // A fresh latch with count 1 is installed before the task is submitted, so a second
            // init made while it is still 1 does not start another load.
            manager.loadLatch = new CountDownLatch(1);
            manager.executor.execute(manager.new ConfigLoadTask(context));
        }
    }

    /**
     * Returns the String form of the found value, or null for a null or empty key, a malformed key
     * or a missing value.
     */
    public static Object getValue(String key) {
        ConfigManager manager = ConfigManager.Holder.INSTANCE;
        Object value;
        if (key != null && key.length() != 0) {
            Logger.d("ConfigManager", "getValue:".concat(key));
            HashSet<String> specialKeys = ConfigManager.SPECIAL_KEYS;
            // A key of the form "<source>|<name>" selects where the value is read from
            if (key.contains("|")) {
                // "restful|timeout" splits into two parts and reads "timeout" with type 2; "a|b|c"
                // has three parts and yields null; "restful|" has one part, because split drops
                // trailing empty strings, and also yields null.
                String[] parts = key.split("\\|");
                if (parts.length != 2) {
                    value = null;
                } else if (TextUtils.equals(parts[0], "restful")) {
                    value = manager.getTypedValue(parts[1], 2);
                } else if (TextUtils.equals(parts[0], "file_manager")) {
                    value = manager.getTypedValue(parts[1], 3);
                } else if (specialKeys.contains(key)) {
                    value = manager.getSpecialValue(key);
                } else {
                    // Any other prefix is dropped and the name is read with type 1, the same type
                    // used for keys without a separator.
                    value = manager.getTypedValue(parts[1], 1);
                }
            } else if (specialKeys.contains(key)) {
                value = manager.getSpecialValue(key);
            } else {
                value = manager.getTypedValue(key, 1);
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return String.valueOf(value);
    }

    /**
     * Forwards a provider call to the configuration manager.
     *
     * @param context context
     * @param method  method
     * @param arg     arg
     * @param extra   extra
     * @return Bundle
     */
    public static Bundle providerCall(Context context, String method, String arg, Bundle extra) {
        return ConfigManager.Holder.INSTANCE.call(context, method, arg, extra);
    }
}
