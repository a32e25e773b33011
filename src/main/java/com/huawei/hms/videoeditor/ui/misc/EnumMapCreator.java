package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/**
 * Builds an empty EnumMap whose key class is taken from the declared map type.
 */
public final class EnumMapCreator implements ObjectFactory<Object> {
    public final Type mapType;

    public EnumMapCreator(Type type) {
        this.mapType = type;
    }

    @Override
    public final Object create() {
        Type type = this.mapType;
        // A raw type, or a first type argument that is not a concrete Class, throws
        // InvalidTypeException.
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
        }
        throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
    }
}
