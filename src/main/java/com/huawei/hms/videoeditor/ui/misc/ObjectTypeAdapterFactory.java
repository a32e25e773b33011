/*
 * Supplies the JSON adapter for declared type Object, built with the number reader passed in, and
 * returns null for any other raw type, declining it.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class ObjectTypeAdapterFactory implements JsonAdapterFactory {
    public final NumberReader numberReader;

    public ObjectTypeAdapterFactory(NumberReadPolicy.Default policy) {
        this.numberReader = policy;
    }

    @Override
    public final <T> JsonAdapter<T> create(JsonMapper mapper, TypeRef<T> type) {
        if (type.getRawType() == Object.class) {
            return (JsonAdapter<T>) new ObjectJsonAdapter(mapper, this.numberReader);
        }
        return null;
    }
}
