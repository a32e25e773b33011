/*
 * Converts a value to a requested Type by trying a fixed, ordered list of ObjectConverter
 * instances that is built once when the class loads.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class JsonConverters {

    public static final ArrayList<ObjectConverter> converters = new ArrayList<>();

    static {
        converters.add(new JsonTypeAdapter2(3));
        converters.add(new VariantConverter(1));
        converters.add(new JsonTypeAdapter2(1));
        converters.add(new DirectConverter());
        converters.add(new WrappingConverter());
        converters.add(new VariantConverter(0));
        converters.add(new JsonTypeAdapter2(0));
        converters.add(new JsonTypeAdapter2(2));
    }

    // Returns the first non-null result of a converter that supports the raw class of the type.
    public static final <T> T convert(Object obj, Type type) {
        for (ObjectConverter converter : converters) {
            if (converter.isSupported(SystemDnsResolver.getRawClass(type))) {
                Object converted = converter.convert(obj, type);
                // A supporting converter that returns null does not end the search. The next
                // matching converter is tried, and null comes back only when none produces a
                // value.
                if (converted != null) {
                    return (T) converted;
                }
            }
        }
        return null;
    }
}
