/*
 * Gson object constructor that makes an empty EnumSet for a declared set type. The enum class
 * comes from the type's first type argument, and any other shape of type ends in a JsonIOException
 * that names the type.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetFactory implements ObjectConstructor<Object> {

    public final Type type;

    public EnumSetFactory(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Type setType = this.type;
        if (setType instanceof ParameterizedType) {
            // For EnumSet<Color> this is Color's Class. A wildcard or type variable here is not a
            // Class and falls through to the error below.
            Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid EnumSet type: ");
            sb.append(setType.toString());
            throw new JsonIOException(sb.toString());
        }
        // A raw EnumSet has no type argument naming the enum, so it gets the same rejection.
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Invalid EnumSet type: ");
        sb2.append(setType.toString());
        throw new JsonIOException(sb2.toString());
    }
}
