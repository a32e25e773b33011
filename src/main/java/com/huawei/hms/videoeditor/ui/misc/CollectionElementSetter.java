/*
 * Writes one parsed value into a container slot: a map entry under a fixed key, an appended
 * collection element, or a fixed list position. The constructor used decides which field is
 * non-null, and setValue tests the map, then the collection, then falls back to the list.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionElementSetter extends FieldValueSetter {
    public final DefaultJsonParser context;
    public final int index;
    public final List list;
    public final Object key;
    public final Map map;
    public final Collection collection;
    /**
     * The only constructor that keeps the parser context, which the array cast in setValue reads.
     */
    public CollectionElementSetter(DefaultJsonParser context, List list, int index) {
        super(null, null);
        this.context = context;
        this.index = index;
        this.list = list;
        this.key = null;
        this.map = null;
        this.collection = null;
    }

    public CollectionElementSetter(Map map, Object key) {
        super(null, null);
        this.context = null;
        this.index = -1;
        this.list = null;
        this.key = key;
        this.map = map;
        this.collection = null;
    }

    public CollectionElementSetter(Collection collection) {
        super(null, null);
        this.context = null;
        this.index = -1;
        this.list = null;
        this.key = null;
        this.map = null;
        this.collection = collection;
    }

    @Override
    public void setValue(Object param, Object object) {
        if (this.map != null) {
            this.map.put(key, object);
            return;
        }
        if (this.collection != null) {
            this.collection.add(object);
            return;
        }
        // The index must lie within the list, or set throws.
        this.list.set(index, object);
        // Keep the array backing the list in sync with the new element
        if (this.list instanceof ArrayBackedList) {
            ArrayBackedList arrayBackedList = (ArrayBackedList) this.list;
            Object array = arrayBackedList.array;
            // An array shorter than the list is left untouched: with index 2, a length-3 array is
            // written and a length-2 array is skipped.
            if (array != null && Array.getLength(array) > this.index) {
                Type arrayType = arrayBackedList.arrayType;
                if (arrayType != null) {
                    // Converts the value to the array's element type using the parser's config
                    // before storing it.
                    object = TypeCastUtils.cast(object, arrayType, this.context.config);
                }
                Array.set(array, this.index, object);
            }
        }
    }

    @Override
    public void prepare(DefaultJsonParser context, Object object, Type value, HashMap fullName) {
    }
}
