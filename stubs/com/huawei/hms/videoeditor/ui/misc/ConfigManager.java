// Plain stand-in of the HMS network kit's configuration manager behind ConfigAPI: there is no
// remote configuration, so a load only ends its latch and values come from the stored preferences.
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class ConfigManager {
    public static final HashSet<String> SPECIAL_KEYS = new HashSet<>();

    public static final class Holder {
        public static final ConfigManager INSTANCE = new ConfigManager();
    }

    public String packageName;
    public String versionPrefix = "";
    public final String spName = "network_config";
    public PLSharedPreferences sharedPreferences;
    public final Map<String, Object> configCache = new ConcurrentHashMap<>();
    public volatile CountDownLatch loadLatch;
    public final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor("ConfigManager");

    /** Nothing is reported. */
    public static void reportEvent(Bundle bundle) {
    }

    /** The cached value of the key, whatever its source type; null when absent. */
    public Object getTypedValue(String key, int type) {
        return configCache.get(key);
    }

    public Object getSpecialValue(String key) {
        return configCache.get(key);
    }

    /** No provider methods are served: always an empty bundle. */
    public Bundle call(Context context, String method, String arg, Bundle extra) {
        return new Bundle();
    }

    public final class ConfigLoadTask implements Runnable {
        public ConfigLoadTask(Context context) {
        }

        @Override
        public void run() {
            CountDownLatch latch = loadLatch;
            if (latch != null) latch.countDown();
        }
    }
}
