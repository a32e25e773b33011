/*
 * Converts an object to a target reflective Type; isSupported reports which classes the converter
 * handles.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;

public interface ObjectConverter {
    boolean isSupported(Class<?> cls);

    Object convert(Object obj, Type type);
}
