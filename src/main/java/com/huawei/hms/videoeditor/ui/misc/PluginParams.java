/*
 * PluginParams fills a mutable SparseArray through its put methods, and toValueSet wraps that same
 * array and an optional fallback in a LayeredValueSet. Each read looks in the local array first
 * and asks the fallback only when the key has no local value. Typed getters resolve Supplier
 * entries and return a value only when it has exactly the requested boxed type; otherwise they
 * return the caller's default. DefaultValueFactory turns a type stored under a reserved key into a
 * zero or false value. LayeredValueSet caches its combined key count until remove clears it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.vq.bj.h_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Collects plugin values by integer key, optionally layered over another value set.
 */
public final class PluginParams {

    public final SparseArray<Object> values;

    /**
     * May be null: the one-argument constructor leaves it unset, and then reads see only local
     * values.
     */
    public PluginValueSet fallback;

    public PluginParams(final SparseArray<Object> values, final PluginValueSet fallback2) {
        this.values = values;
        this.fallback = fallback2;
    }

    public final static class LayeredValueSet implements PluginValueSet {

        public final PluginValueSet fallback;

        public final SparseArray<Object> values;

        /**
         * A value of -1 means the count is not computed yet. keys() sets it and remove() resets
         * it.
         */
        public int keyCount = -1;

        public LayeredValueSet(final SparseArray<Object> values2, final PluginValueSet fallback2) {
            this.values = values2;
            this.fallback = fallback2;
        }

        @Override
        public <T> T[] arrayValue(final int key, final Class<T> componentType) {
            // The fallback is consulted only for a missing key. A present value of the wrong type
            // gives null; for example, a stored int[] asked for Integer fails, because int.class
            // is not assignable to Integer.
            Object obj = values.get(key);
            if (obj == null) {
                if (fallback != null) {
                    return fallback.<T> arrayValue(key, componentType);
                }
                return null;
            }

            final Class<?> cls = obj.getClass();
            if (cls.isArray() && componentType.isAssignableFrom(cls.getComponentType())) {
                return (T[]) obj;
            }

            return null;
        }

        @Override
        public boolean booleanValue(final int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean booleanValue(final int key, final boolean fallbackValue) {
            // A present but non-Boolean value does not fall through to the fallback; the caller's
            // fallbackValue is returned instead.
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.booleanValue(key, fallbackValue);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            if (obj instanceof Boolean) {
                return ((Boolean) obj).booleanValue();
            }
            return fallbackValue;
        }

        @Override
        public boolean containsKey(final int key) {
            // This checks key presence, so a key stored with a null value counts as contained here
            // even though the getters treat it as missing.
            int idx = values.indexOfKey(key);
            if (idx < 0 && fallback != null) {
                return fallback.containsKey(key);
            }
            return idx >= 0;
        }

        @Override
        public double doubleValue(final int key) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.doubleValue(key);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            // There is no widening: a stored Float 1.5f yields 0.0 here.
            return obj instanceof Double ? (Double) obj : 0.0d;
        }

        @Override
        public float floatValue(final int key) {
            return floatValue(key, 0.0f);
        }

        @Override
        public float floatValue(final int key, final float fallbackValue) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.floatValue(key, fallbackValue);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            if (obj instanceof Float) {
                return ((Float) obj).floatValue();
            }
            return fallbackValue;
        }

        @Override
        public int intValue(final int key) {
            return intValue(key, 0);
        }

        @Override
        public int intValue(final int key, final int fallbackValue) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.intValue(key, fallbackValue);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            // A stored Long under this key yields fallbackValue and is not narrowed.
            return obj instanceof Integer ? (Integer) obj : fallbackValue;
        }

        @Override
        public boolean isEmpty() {
            return size() <= 0;
        }

        @Override
        public Set<Integer> keys() {
            // Returns the union of local and fallback keys, counting a shared key once. For
            // example, local {1, 2} and fallback {2, 3} give {1, 2, 3}, so size becomes 3.
            SparseArray<Object> values = this.values;
            final int len = values.size();
            Set<Integer> keys = new HashSet<Integer>();
            for (int i = 0; i < len; i++) {
                keys.add(values.keyAt(i));
            }
            if (fallback != null) {
                keys.addAll(fallback.keys());
            }

            keyCount = keys.size();
            return keys;
        }

        @Override
        public long longValue(final int key) {
            return longValue(key, 0L);
        }

        @Override
        public long longValue(final int key, final long fallbackValue) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.longValue(key, fallbackValue);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            return obj instanceof Long ? (Long) obj : fallbackValue;
        }

        @Override
        public <T> T objectValue(final int key, final Class<T> clazz) {
            Object obj = values.get(key);
            if (obj == null) {
                return fallback != null ? fallback.objectValue(key, clazz) : null;
            }
            // Versions in [6803, 7000) also leave ValueSet suppliers unresolved.
            if (SingletonHolder.getInstance().count >= 6803 && SingletonHolder.getInstance().count < 7000) {
                // A Supplier that is also a Function is returned as is and never invoked. Inside
                // this count range, ValueSet suppliers are also kept unresolved.
                if (obj instanceof Supplier && !(obj instanceof Function)
                    && !(obj instanceof ValueSet)) {
                    obj = ((Supplier) obj).get();
                }
            } else {
                if (obj instanceof Supplier && !(obj instanceof Function)) {
                    obj = ((Supplier) obj).get();
                }
            }

            return clazz.isInstance(obj) ? clazz.cast(obj) : null;
        }

        @Override
        public void remove(final int key) {
            // Only the local entry is removed, so a key that the fallback also holds still reads
            // through to it.
            values.remove(key);
            keyCount = -1;
        }

        @Override
        public int size() {
            if (keyCount < 0) {
                keys();
            }
            return keyCount;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Below this count, a set whose layers are h_2-backed returns an h_2 over itself
            // instead of a merged copy.
            if (SingletonHolder.getInstance().count < 6803 && isSparseBacked()) return new h_2(this);

            SparseArray<Object> ret = new SparseArray<Object>();
            SparseArray<Object> array;
            // The fallback is copied first and local entries second, so the local value wins on a
            // shared key. For example, fallback {5:"a"} and local {5:"b"} give 5:"b". Writes to
            // the copy do not reach either layer.
            if (fallback != null) {
                array = fallback.sparseArray();
                if (array != null && array.size() > 0) {
                    final int len = array.size();
                    for (int i = 0; i < len; i++) {
                        ret.put(array.keyAt(i), array.valueAt(i));
                    }
                }
            }
            array = values;
            if (array != null && array.size() > 0) {
                final int len = array.size();
                for (int i = 0; i < len; i++) {
                    ret.put(array.keyAt(i), array.valueAt(i));
                }
            }

            return ret;
        }

        @Override
        public String stringValue(final int key) {
            return stringValue(key, null);
        }

        @Override
        public String stringValue(final int key, final String fallbackValue) {
            Object obj = values.get(key);
            if (obj == null && fallback != null) {
                return fallback.stringValue(key, fallbackValue);
            }
            if (obj instanceof Supplier) {
                obj = ((Supplier) obj).get();
            }

            return obj instanceof String ? obj.toString() : fallbackValue;
        }

        public boolean isSparseBacked() {
            if (values instanceof h_2) return true;
            // This builds the fallback's own sparseArray just to test its type, which may itself
            // merge that layer's contents.
            return fallback != null && fallback.sparseArray() instanceof h_2;
        }
    }

    public final static class DefaultValueFactory<T, R> implements Function<T, R> {

        @Override
        public R apply(final T object) {
            SparseArray<Object> values = null;
            // Input that is not a SparseArray, a missing type, or any other type all give null.
            if (object instanceof SparseArray) {
                values = (SparseArray<Object>)object;
            }

            if (values != null) {
                // Reads the Class stored under the reserved key; a non-Class value there makes
                // this cast throw ClassCastException. For example, int.class or Integer.class both
                // give Integer 0.
                Class<?> gen = (Class<?>)values.get(DEFAULT_VALUE_GEN_TYPE);
                if (gen == Boolean.class || gen == boolean.class) {
                    return (R)Boolean.FALSE;
                } else if (gen == Integer.class || gen == int.class) {
                    return (R)Integer.valueOf(0);
                } else if (gen == Long.class || gen == long.class) {
                    return (R)Long.valueOf(0L);
                } else if (gen == Double.class || gen == double.class) {
                    return (R)Double.valueOf(0.0);
                } else if (gen == Float.class || gen == float.class) {
                    return (R)Float.valueOf(0.0f);
                }
            }

            return null;
        }
    }

    // key under which the requested value type is stored
    private final static int DEFAULT_VALUE_GEN_TYPE = -99999985;

    public final static DefaultValueFactory DEFAULT_FACTORY = new DefaultValueFactory<>();

    /**
     * Built from a zero-capacity array with no fallback and shared by every caller.
     */
    public final static LayeredValueSet EMPTY = new PluginParams(new SparseArray<Object>(0)).toValueSet();

    public final static PluginParams empty() {
        // Each call gets a fresh array, so callers never share state.
        return new PluginParams(new SparseArray<Object>());
    }

    public final LayeredValueSet toValueSet() {
        // The set holds the same array, so later puts on this PluginParams are visible through it.
        return new LayeredValueSet(values, fallback);
    }

    public final void putInt(final int k1, final int v1) {
        // Boxes to Integer and overwrites any earlier value for the key, so intValue finds it but
        // longValue does not.
        values.put(k1, v1);
    }

    public final void putObject(final int k1, final Object v1) {
        values.put(k1, v1);
    }

    public final void putString(final int k1, final String v1) {
        values.put(k1, v1);
    }

    public final void putBoolean(final int k1, final boolean v1) {
        values.put(k1, Boolean.valueOf(v1));
    }

    public PluginParams(final SparseArray<Object> values2) {
        // A null array is replaced with an empty one, so the getters never see a null array.
        this.values = values2 != null ? values2 : new SparseArray<Object>();
    }
}
