/*
 * Builds an empty EnumMap for Gson from a stored generic map type, taking the key class from the
 * first type argument; for Map<Color, V> it returns new EnumMap(Color.class).
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapCreator implements ObjectConstructor<Object> {
    public final Type mapType;

    public EnumMapCreator(Type type) {
        this.mapType = type;
    }

    @Override
    public final Object construct() {
        Type type = this.mapType;
        // A raw type, or a first type argument that is not a concrete Class, throws
        // JsonIOException.
        if (type instanceof ParameterizedType) {
            // Only the first type argument is read; the value type plays no part in construction.
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }
}
