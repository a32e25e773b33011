/*
 * A growable array of atomic reference slots: reads past the end return null, and writes past the
 * end copy all slots into a larger array published through the volatile field.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.atomic.AtomicReferenceArray

class AtomicRefArray<T: Any>(initialSize: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialSize)

    fun size(): Int = array.length()

    fun getOrNull(idx: Int): T? {
        val localArr = array
        return if (idx < localArr.length()) localArr.get(idx) else null
    }

    fun putGrowing(idx: Int, value: T) {
        val localArr = array
        val localLen = localArr.length()
        if (idx < localLen) {
            localArr.set(idx, value)
            return
        }
        // grow
        val newSz = maxOf(idx + 1, 2 * localLen)
        val newArr = AtomicReferenceArray<T>(newSz)
        for (i in 0 until localLen) {
            newArr.set(i, localArr.get(i))
        }
        newArr.set(idx, value)
        array = newArr
    }
}
