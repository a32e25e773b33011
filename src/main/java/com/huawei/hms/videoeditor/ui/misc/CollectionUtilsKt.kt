/*
 * Array, map and list helpers that choose a compact result by size. Empty input maps to shared
 * empty instances and a single element maps to single-item forms. Larger input is copied into a
 * fresh ArrayList or LinkedHashMap that keeps insertion order. The copy helpers forward to
 * System.arraycopy.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.Arrays
import java.util.NoSuchElementException
import kotlin.collections.asList as arrayAsList

/**
 * For two or more elements, the ArrayList constructor copies the contents, so later writes to the
 * array do not show in the list.
 */
fun Array<out Any?>.toList(): List<Any?> {
    return when (this.size) {
        0 -> EmptyItemList.INSTANCE
        1 -> ListBuilders.singleItemList(this[0])
        else -> ArrayList(ArrayBackedCollection(this, false))
    }
}

/**
 * Later pairs with an equal key overwrite earlier ones, and the key keeps its first position. For
 * example, (a,1),(b,2),(a,3) gives {a=3, b=2}.
 */
fun mapOfPairs(vararg pairs: KeyValuePair): Map<Any?, Any?> {
    return if (pairs.size > 0) {
        val map = LinkedHashMap<Any?, Any?>(CollectionsBase.mapCapacity(pairs.size))
        for (pair in pairs) {
            map.put(pair.first, pair.second)
        }
        map
    } else {
        EmptyEntryMap.INSTANCE
    }
}

// Backed by the array itself: writes go through in both directions.
fun <T> Array<out T>.asList(): List<T> {
    return this.arrayAsList()
}

fun <T> Array<T?>.filterNotNull(): ArrayList<T> {
    val list = ArrayList<T>()
    for (element in this) {
        if (element != null) {
            list.add(element)
        }
    }
    return list
}

/**
 * Copies endIndex - startIndex elements. Ranges outside either array make System.arraycopy throw
 * IndexOutOfBoundsException.
 */
fun <T> Array<out T>.copyInto(
    destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Same copy as copyInto but for bytes, with destinationOffset first and destination fourth.
 */
fun copyBytesInto(
    destinationOffset: Int, source: ByteArray, startIndex: Int, destination: ByteArray, endIndex: Int
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * A DefaultingMap returns its defaultValue without looking up key. Otherwise a null value counts
 * as present only if containsKey confirms it.
 */
fun Map<*, *>.getOrImplicitDefault2(key: Number): Any? {
    if (this is DefaultingMap) return this.defaultValue()
    val value = get(key)
    if (value == null && !this.containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value
}

/**
 * Every slot receives the same element reference.
 */
fun <T> Array<T>.fill2(element: ValueSupplier2) {
    Arrays.fill(this, 0, size, element)
}

fun ArrayList<KeyValuePair>.toMap(): Map<Any?, Any?> {
    return when (this.size) {
        0 -> EmptyEntryMap.INSTANCE
        1 -> CollectionsBase.mapOfPair(this[0])
        else -> {
            val map = LinkedHashMap<Any?, Any?>(CollectionsBase.mapCapacity(this.size))
            putAllTo(map)
            map
        }
    }
}

fun Map<*, *>.copyToMap(): Map<Any?, Any?> {
    return when (this.size) {
        0 -> EmptyEntryMap.INSTANCE
        1 -> CollectionsBase.toSingletonMap(this)
        else -> toLinkedHashMap()
    }
}

fun ArrayList<KeyValuePair>.putAllTo(destination: LinkedHashMap<Any?, Any?>) {
    for (pair in this) {
        destination.put(pair.first, pair.second)
    }
}

fun Map<*, *>.toLinkedHashMap(): LinkedHashMap<Any?, Any?> {
    return LinkedHashMap(this)
}

fun CharArray.single(): Char {
    return when (this.size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}
