/*
 * Holds DEFAULT_INDEX, fixed at 0, and in its static initializer fills a case-insensitive sorted
 * map of six standard charsets keyed by their canonical names.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.TreeMap;

public final class CharsetTable {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // CASE_INSENSITIVE_ORDER makes names that differ only in case, such as "utf-8" and
        // "UTF-8", the same key.
        TreeMap<String, Charset> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        map.put(StandardCharsets.ISO_8859_1.name(), StandardCharsets.ISO_8859_1);
        map.put(StandardCharsets.US_ASCII.name(), StandardCharsets.US_ASCII);
        map.put(StandardCharsets.UTF_16.name(), StandardCharsets.UTF_16);
        map.put(StandardCharsets.UTF_16BE.name(), StandardCharsets.UTF_16BE);
        map.put(StandardCharsets.UTF_16LE.name(), StandardCharsets.UTF_16LE);
        map.put(StandardCharsets.UTF_8.name(), StandardCharsets.UTF_8);
        Collections.unmodifiableSortedMap(map);
    }
}
