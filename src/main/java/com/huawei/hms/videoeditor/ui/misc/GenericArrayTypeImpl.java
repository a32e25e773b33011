/*
 * Represents an array type whose element is any reflective Type, and compares equal to every
 * GenericArrayType with an equal component type.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    /**
     * Must be non-null, since equals, hashCode and toString all dereference it.
     */
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    public final boolean equals(Object other) {
        if (other instanceof GenericArrayType) {
            return this.componentType.equals(((GenericArrayType) other).getGenericComponentType());
        }
        return false;
    }

    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final int hashCode() {
        return this.componentType.hashCode();
    }

    public final String toString() {
        StringBuilder sb;
        Type type = this.componentType;
        // Classes print through getName, so a String component gives "java.lang.String[]"; other
        // types use their own toString, such as "java.util.List<java.lang.String>[]".
        if (type instanceof Class) {
            sb = new StringBuilder();
            sb.append(((Class) type).getName());
        } else {
            sb = new StringBuilder();
            sb.append(type.toString());
        }
        sb.append("[]");
        return sb.toString();
    }
}
