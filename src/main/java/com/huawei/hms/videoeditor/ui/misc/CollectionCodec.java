/*
 * Converts Java collections to and from JSON arrays through the serializer and parser it is
 * handed. On output it writes the elements in order with a separator between neighbours, handling
 * null, Integer and Long inline and passing other elements to the serializer looked up by their
 * class, with each element's index as its field name. On input it picks a concrete collection
 * class from the declared target type, then lets the parser fill it with elements of the type's
 * first type argument. The class has no instance fields, so the shared INSTANCE serves both
 * directions.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

public final class CollectionCodec implements Deserializer, JsonValueWriter {
    public static final CollectionCodec INSTANCE = new CollectionCodec();

    /**
     * For a null collection only out.writeWithFeature is called with WriteNullListAsEmpty, and the
     * serializer context is left untouched.
     */
    @Override
    public final void write2(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        final JsonOutput out = serializer.out;
        if (object == null) {
            out.writeWithFeature(JsonFeature.WriteNullListAsEmpty);
            return;
        }
        // The element type is resolved only when class names are written, either on the output or
        // in this call's features; otherwise null is passed on as the item type.
        Type itemType = null;
        if (out.isEnabled(JsonFeature.WriteClassName) || JsonFeature.isEnabled(features, JsonFeature.WriteClassName)) {
            itemType = TypeUtils.getArgument(fieldType);
        }
        Collection<?> collection = (Collection<?>) object;
        SerialContext serialContext = serializer.context;
        // The previous context is restored in the finally block even if an element fails, so an
        // error cannot leave the serializer on this collection's context.
        serializer.setContext(serialContext, object, fieldName);
        if (out.isEnabled(JsonFeature.WriteClassName)) {
            // Any HashSet subclass, LinkedHashSet included, is labelled Set, while TreeSet is
            // labelled only when the class is exactly TreeSet; other collections get no type name.
            if (HashSet.class.isAssignableFrom(collection.getClass())) {
                out.writeTypeName("Set");
            } else {
                Class<?> valueClass = collection.getClass();
                Class<TreeSet> treeSetClass = TreeSet.class;
                if (treeSetClass == valueClass) {
                    out.writeTypeName("TreeSet");
                }
            }
        }
        try {
            out.write(91);
            Iterator<?> iterator = collection.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The separator precedes every element but the first, so three elements get two
                // separators and an empty collection gets none; nextIndex - 1 below always equals
                // index.
                if (index != 0) {
                    out.write(44);
                }
                if (item == null) {
                    out.writeNull();
                } else {
                    Class<?> itemClass = item.getClass();
                    // Integer and Long are matched by exact class and written without a serializer
                    // lookup; under WriteClassName a Long also gets one extra trailing byte after
                    // its value.
                    if (itemClass == Integer.class) {
                        out.writeInt(((Integer) item).intValue());
                    } else if (itemClass == Long.class) {
                        out.writeLong(((Long) item).longValue());
                        if (out.isEnabled(JsonFeature.WriteClassName)) {
                            out.write(76);
                        }
                    } else {
                        JsonValueWriter itemSerializer = serializer.getSerializer(itemClass);
                        // The class-aware path needs WriteClassName in this call's features; the
                        // flag set only on the output does not route here.
                        if (JsonFeature.isEnabled(features, JsonFeature.WriteClassName) && itemSerializer instanceof SerializerExt) {
                            SerializerExt serializerExt = (SerializerExt) itemSerializer;
                            serializerExt.writeWithClass(serializer, item, nextIndex - 1, itemType, features, false);
                        } else {
                            itemSerializer.write2(serializer, item, nextIndex - 1, itemType, features);
                        }
                    }
                }
                index = nextIndex;
            }
            out.write(93);
        } finally {
            serializer.context = serialContext;
        }
    }

    @Override
    public final int getTokenType() {
        return 14;
    }

    @Override
    public final <T> T deserialize(DefaultJsonParser parser, Type type, Object fieldName) {
        JsonScanner lexer = parser.lexer;
        // On token 8 the lexer is set to token 16 and null is returned, without creating a
        // collection or reading elements.
        if (lexer.token() == 8) {
            lexer.setToken(16);
            return null;
        }
        if (type == JsonObject.class) {
            JsonObject array = new JsonObject();
            parser.parseObject(array, null);
            return (T) array;
        }
        Collection<Object> collection;
        // Token 21 limits the result to Set implementations: Collection and AbstractCollection
        // become a HashSet, and any type that cannot hold a HashSet, LinkedHashSet, TreeSet or
        // EnumSet is created reflectively and must be a Set.
        if (lexer.token() == 21) {
            lexer.nextToken();
            Class rawClass = TypeUtils.getRawClass(type);
            Class<AbstractCollection> abstractCollectionClass = AbstractCollection.class;
            if (rawClass != abstractCollectionClass) {
                Class<Collection> collectionClass = Collection.class;
                if (rawClass != collectionClass) {
                    // isAssignableFrom asks whether the declared type can hold the candidate, so
                    // the first match wins: Set gives HashSet, while SortedSet skips the first two
                    // and gives TreeSet.
                    if (rawClass.isAssignableFrom(HashSet.class)) {
                        Set<Object> hashSet = new HashSet();
                        collection = hashSet;
                    } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                        Set<Object> linkedHashSet = new LinkedHashSet();
                        collection = linkedHashSet;
                    } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                        Set<Object> treeSet = new TreeSet();
                        collection = treeSet;
                    } else if (rawClass.isAssignableFrom(EnumSet.class)) {
                        // EnumSet.noneOf needs the element class, taken from the first type
                        // argument; Object.class stays only when the type is not parameterized.
                        Type itemType = type;
                        Type elementType = Object.class;
                        if (itemType instanceof ParameterizedType) {
                            elementType = ((ParameterizedType) itemType).getActualTypeArguments()[0];
                        }
                        EnumSet enumSet = EnumSet.noneOf((Class) elementType);
                        collection = enumSet;
                    } else {
                        // Reflective creation needs an accessible no-argument constructor; any
                        // failure, including a class that is not a Set, ends in a
                        // JsonParseException naming the class.
                        try {
                            Set<Object> instance = (Set) rawClass.newInstance();
                            collection = instance;
                        } catch (Exception e) {
                            throw new JsonParseException(("create instance error, class " + rawClass.getName()));
                        }
                    }
                } else {
                    Set<Object> hashSet = new HashSet<>();
                    collection = hashSet;
                }
            } else {
                Set<Object> hashSet = new HashSet<>();
                collection = hashSet;
            }
        } else {
            Class rawClass = TypeUtils.getRawClass(type);
            Class<AbstractCollection> abstractCollectionClass = AbstractCollection.class;
            // Without token 21, Collection and AbstractCollection default to ArrayList, and List
            // skips the three set candidates to match ArrayList.
            if (rawClass != abstractCollectionClass) {
                Class<Collection> collectionClass = Collection.class;
                if (rawClass != collectionClass) {
                    if (rawClass.isAssignableFrom(HashSet.class)) {
                        Collection<Object> hashSet = new HashSet();
                        collection = hashSet;
                    } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
                        Set<Object> linkedHashSet = new LinkedHashSet();
                        collection = linkedHashSet;
                    } else if (rawClass.isAssignableFrom(TreeSet.class)) {
                        Set<Object> treeSet = new TreeSet();
                        collection = treeSet;
                    } else if (rawClass.isAssignableFrom(ArrayList.class)) {
                        Collection<Object> arrayList = new ArrayList();
                        collection = arrayList;
                    } else if (rawClass.isAssignableFrom(EnumSet.class)) {
                        Type itemType = type;
                        Type elementType = Object.class;
                        if (itemType instanceof ParameterizedType) {
                            elementType = ((ParameterizedType) itemType).getActualTypeArguments()[0];
                        }
                        EnumSet enumSet = EnumSet.noneOf((Class) elementType);
                        collection = enumSet;
                    } else {
                        // Types that can hold a Queue, such as Queue itself, get a LinkedList;
                        // other types try the unmodifiable-collection type next and then
                        // reflective creation.
                        Class<Queue> queueClass = Queue.class;
                        if (!rawClass.isAssignableFrom(queueClass)) {
                            // When TypeUtils.UNMODIFIABLE_COLLECTION is set and the declared type
                            // can hold it, a LinkedList is filled and returned at once.
                            Class<?> extraClass = TypeUtils.UNMODIFIABLE_COLLECTION;
                            if (extraClass != null) {
                                if (rawClass.isAssignableFrom(extraClass)) {
                                    List<Object> linkedList = new LinkedList();
                                    collection = linkedList;
                                    parser.resolveCollection(TypeUtils.getArgument(type), collection, fieldName);
                                    return (T) collection;
                                }
                            }
                            try {
                                Collection<Object> instance = (Collection) rawClass.newInstance();
                                collection = instance;
                            } catch (Exception e) {
                                throw new JsonParseException(("create instance error, class " + rawClass.getName()));
                            }
                        } else {
                            List<Object> linkedList = new LinkedList<>();
                            collection = linkedList;
                        }
                    }
                } else {
                    Collection<Object> arrayList = new ArrayList<>();
                    collection = arrayList;
                }
            } else {
                Collection<Object> arrayList = new ArrayList<>();
                collection = arrayList;
            }
        }
        // Every path that created a collection ends here, where resolveCollection reads the
        // elements into it using the declared item type.
        parser.resolveCollection(TypeUtils.getArgument(type), collection, fieldName);
        return (T) collection;
    }
}
