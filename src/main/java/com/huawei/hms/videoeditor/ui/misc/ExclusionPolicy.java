package com.huawei.hms.videoeditor.ui.misc;

/**
 * Returning true from either method excludes that class or field entirely.
 */
public interface ExclusionPolicy {
        boolean shouldSkipClass(Class<?> clazz);
        boolean shouldSkipField(FieldInfo field);
}
