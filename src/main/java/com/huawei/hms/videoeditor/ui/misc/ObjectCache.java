/*
 * Shared thread-safe map of string keys to LocalStore entries, reached through the Instance
 * holder; getEntry returns null for an absent key.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final class Instance {
        public static final ObjectCache INSTANCE = new ObjectCache();
    }

    public final LocalStore getEntry(String str) {
        return (LocalStore) this.cache.get(str);
    }
}
