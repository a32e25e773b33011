/*
 * Holds a static lock object and a static ConcurrentHashMap with initial capacity 16, shared
 * across the process.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCache {
    public static final Object lock = new Object();
    public static final ConcurrentHashMap cache = new ConcurrentHashMap(16);
}
