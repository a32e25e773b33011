/*
 * Abstract keyed store that folds every key to lower case, so keys differing only in case share
 * one entry.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CaseInsensitiveStore {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public CaseInsensitiveStore() {
        this(0);
    }

    public final void put(String key, Object value) {
        // Null keys are dropped silently instead of reaching the map.
        if (key == null) {
            return;
        }
        // Locale.ENGLISH keeps folding the same whatever the device's default locale is.
        this.entries.put(key.toLowerCase(Locale.ENGLISH), value);
    }

    public CaseInsensitiveStore(int i) {
    }
}
