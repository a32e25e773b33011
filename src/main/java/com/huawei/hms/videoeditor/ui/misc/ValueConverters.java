/*
 * Converts a value by trying a fixed, ordered list of converters until one accepts it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueConverters {
    public static final ArrayList<Deserializer2> CONVERTERS;

    static {
        // Order is priority: the first converter whose supports accepts the runtime class and
        // returns non-null wins, so reordering can change results for classes several converters
        // accept.
        ArrayList<Deserializer2> arrayList = new ArrayList<>();
        CONVERTERS = arrayList;
        arrayList.add(new JsonTypeAdapter2(3));
        arrayList.add(new KindConverter(1));
        arrayList.add(new JsonTypeAdapter2(1));
        arrayList.add(new SimpleConverter());
        arrayList.add(new KindConverter(0));
        arrayList.add(new JsonTypeAdapter2(0));
        arrayList.add(new JsonTypeAdapter2(2));
    }

    public static Object convert(Object value) {
        if (value == null) {
            return null;
        }
        Iterator<Deserializer2> it = CONVERTERS.iterator();
        while (it.hasNext()) {
            Deserializer2 converter = it.next();
            if (converter.supports(value.getClass())) {
                Object converted = converter.convert(value);
                if (converted != null) {
                    return converted;
                }
            }
        }
        // Reached when no converter supports the class or every supporting one returned null; a
        // null input never gets here and yields null.
        throw new IllegalArgumentException("Unsupported Class : " + value.getClass());
    }
}
