/*
 * Reads and writes AtomicReference, WeakReference and SoftReference values as their referent
 * alone. deserialize parses the referent using the type argument and wraps it in the matching
 * reference class, while write2 unwraps the reference and writes whatever it holds.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceConverter implements JsonValueWriter, Deserializer {
    public static final ReferenceConverter instance = new ReferenceConverter();

    @Override
    public final <T> T deserialize(DefaultJsonParser defaultJsonParser, Type type, Object obj) {
        // The type must be parameterized, e.g. WeakReference<String>, whose first argument String
        // drives the parsing of the referent.
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Object referent = defaultJsonParser.parseObject(null, parameterizedType.getActualTypeArguments()[0]);
        Type rawType = parameterizedType.getRawType();
        if (rawType == AtomicReference.class) {
            return (T) new AtomicReference(referent);
        }
        if (rawType == WeakReference.class) {
            return (T) new WeakReference(referent);
        }
        if (rawType == SoftReference.class) {
            return (T) new SoftReference(referent);
        }
        // Any other raw type, including other Reference subclasses, is rejected with the type's
        // text as the message.
        throw new UnsupportedOperationException(rawType.toString());
    }

    @Override
    public final void write2(JsonWriter jsonWriter, Object obj, Object obj2, Type type, int features) throws IOException {
        // Objects that are not an AtomicReference are cast to Reference, and a cleared weak or
        // soft reference writes its null referent.
        jsonWriter.writeObject(obj instanceof AtomicReference ? ((AtomicReference) obj).get() : ((Reference) obj).get());
    }

    @Override
    public final int getFastMatchToken() {
        return 12;
    }
}
