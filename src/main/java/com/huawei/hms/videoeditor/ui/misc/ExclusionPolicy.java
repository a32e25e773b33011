/*
 * Lets callers decide which classes and which Gson-described fields to skip.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.FieldAttributes;

public interface ExclusionPolicy {
        boolean shouldSkipClass(Class<?> clazz);
        boolean shouldSkipField(FieldAttributes field);
}
