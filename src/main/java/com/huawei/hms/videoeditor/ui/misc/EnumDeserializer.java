/*
 * Deserializes a value by parsing it as the first parameter type of a given factory method and
 * passing the result to that method.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class EnumDeserializer implements Deserializer {
    public final Class enumType;
    public final Method factory;

    /**
     * The factory must take at least one parameter, or reading index 0 here throws.
     */
    public EnumDeserializer(Method method) {
        this.factory = method;
        this.enumType = method.getParameterTypes()[0];
    }

    @Override
    public final <T> T deserialize(DefaultJsonParser defaultJsonParser, Type type, Object obj) {
        Object value = defaultJsonParser.parseObject(null, this.enumType);
        try {
            // A null receiver only works for a static method; reflection failures and exceptions
            // thrown inside the factory both become JsonParseException.
            return (T) this.factory.invoke(null, value);
        } catch (IllegalAccessException e) {
            throw new JsonParseException("parse enum error", e);
        } catch (InvocationTargetException e2) {
            throw new JsonParseException("parse enum error", e2);
        }
    }

    @Override
    public final int getTokenType() {
        return 0;
    }
}
