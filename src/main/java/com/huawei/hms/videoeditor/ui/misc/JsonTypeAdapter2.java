/*
 * Converts values to and from JSON-ready forms, and the kind fixed at construction steers all
 * three methods alike. serialize goes outward through ValueConverters, convert rebuilds typed
 * values from the org.json.alipay classes through JsonConverters, and reflection failures surface
 * unwrapped through sneakyThrow.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * JSON converter selected by {@code kind}: 0 arrays, 1 dates, 2 objects by their declared fields,
 * any other kind passes values through unchanged.
 */
public final class JsonTypeAdapter2 implements ObjectConverter, Deserializer2 {

	public final int kind;

	public JsonTypeAdapter2(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object serialize(Object value) {
		if (kind == 0) {
			Object[] array = (Object[]) value;
			ArrayList<Object> copy = new ArrayList<Object>();
			for (Object obj : array) {
				copy.add(ValueConverters.convert(obj));
			}
			return copy;
		} else if (kind == 1) {
			Date date = (Date) value;
			// Example: a Date one second after the epoch serializes to 1000.
			return Long.valueOf(date.getTime());
		} else if (kind == 2) {
			Map<String, Object> copy = new TreeMap<String, Object>();
			Field[] fields = null;
			Object fieldValue = null;
			boolean fieldAccessible = false;
			Object newValue = null;
			// Climbs from the runtime class through its superclasses; the Object check comes
			// before the loop body, so Object's own fields are never read. Superclasses are
			// visited later, so a superclass field with the same name overwrites the subclass
			// entry in the TreeMap.
			for (Class<?> TSuperClass = value.getClass(); ; TSuperClass = TSuperClass.getSuperclass()) {
				fields = TSuperClass.getDeclaredFields();
				if (TSuperClass.equals(Object.class)) {
					break;
				}
				if (fields != null && fields.length > 0) {
					for (Field field : fields) {
						// The this$0 field, the hidden link an inner class keeps to its outer
						// instance, is skipped so the outer object is not serialized too.
						if (field != null && !"this$0".equals(field.getName())) {
							fieldAccessible = field.isAccessible();
							field.setAccessible(true);
							try {
								newValue = null;
								fieldValue = field.get(value);
								if (fieldValue != null) {
									field.setAccessible(fieldAccessible);
									newValue = ValueConverters.convert(fieldValue);
								}
							} catch (Throwable e) {
								throw sneakyThrow(e);
							}
						} else {
							newValue = null;
						}
						// Null field values, and values that ValueConverters.convert turns into
						// null, are left out of the map instead of being stored as null.
						if (newValue != null) {
							copy.put(field.getName(), newValue);
						}
					}
				}
			}
			return copy;
		} else {
			return value;
		}
	}

	@Override
	public final Object convert(Object value, Type type) {
		if (kind == 0) {
			Object newArray = null;
			// Only a value whose class is exactly org.json.alipay.a is handled; anything else
			// yields null.
			if (value.getClass().equals(org.json.alipay.a.class)) {
				org.json.alipay.a array = (org.json.alipay.a) value;
				if (type instanceof GenericArrayType) {
					throw new IllegalArgumentException("Does not support generic array!");
				} else {
					// Example: the target String[].class yields a String[] with each element
					// converted to String.
					Class<?> componentType = ((Class<?>) type).getComponentType();
					int size = array.a();
					newArray = Array.newInstance(componentType, size);
					for (int i = 0; i < size; i++) {
						Array.set(newArray, i, JsonConverters.convert(array.a(i), componentType));
					}
				}
			}
			return newArray;
		} else if (kind == 1) {
			return new Date(((Long) value).longValue());
		} else if (kind == 2) {
			Object newInstance = null;
			if (value.getClass().equals(org.json.alipay.b.class)) {
				org.json.alipay.b object = (org.json.alipay.b) value;
				Class<?> TSuperClass = (Class<?>) type;
				newInstance = null;
				try {
					// newInstance needs an accessible no-argument constructor; if it fails, the
					// exception escapes through sneakyThrow.
					newInstance = TSuperClass.newInstance();
					Object fieldValue = null;
					Type fieldType = null;
					for (; !TSuperClass.equals(Object.class); TSuperClass = TSuperClass.getSuperclass()) {
						Field[] fields = TSuperClass.getDeclaredFields();
						if (fields != null && fields.length > 0) {
							for (Field field : fields) {
								String fieldName = field.getName();
								fieldType = field.getGenericType();
								if (object.b(fieldName)) {
									field.setAccessible(true);
									fieldValue = JsonConverters.convert(object.a(fieldName), fieldType);
									field.set(newInstance, fieldValue);
								}
							}
						}
					}
				} catch (Throwable e) {
					throw sneakyThrow(e);
				}
			}
			return newInstance;
		} else {
			return value;
		}
	}

	@Override
	public final boolean isSupported(Class cls) {
		if (kind == 0) {
			return cls.isArray();
		} else if (kind == 1) {
			return Date.class.isAssignableFrom(cls);
		} else if (kind == 2) {
			return true;
		} else {
			return TypeChecks.isSimpleType(cls);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		// Because T is erased, the cast does nothing and the original throwable, checked or not,
		// is thrown as it is; the RuntimeException return type only lets callers write throw
		// sneakyThrow(e).
		throw (T) e;
	}

}
