// Plain stand-in of the HMS framework-common settings helper: Settings.Secure with a default.
package com.huawei.hms.framework.common;

import android.content.ContentResolver;
import android.provider.Settings;

public class SettingUtil {
    public static int getSecureInt(ContentResolver resolver, String name, int def) {
        if (resolver == null) return def;
        try {
            return Settings.Secure.getInt(resolver, name, def);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
