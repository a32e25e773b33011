// Plain stand-in of the HMS framework-common reflection helper: reads a field of the object's
// class or its superclasses, null when absent.
package com.huawei.hms.framework.common;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldObj(Object obj, String name) {
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
