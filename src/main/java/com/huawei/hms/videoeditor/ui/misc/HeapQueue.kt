/*
 * Keeps a binary min-heap in a growable array, with the smallest element by compareTo at slot 0.
 * Each element tracks its own slot, and every move through swap updates that index, so removeAt
 * can take an element out of the middle. add links the element to this queue through onEvent,
 * appends it and sifts it up. Removal clears the link and sets the index to -1. poll locks on this
 * queue object while it takes the head.
 */
package com.huawei.hms.videoeditor.ui.misc

open class HeapQueue<T> where T : Comparable<T>, T : IndexedListener
{
    var heap: Array<T?>? = null
    fun poll(): T? {
        synchronized(this) { return if (_size > 0) removeAt(0) else null }
    }

    @Volatile
    private var _size = 0
    val isEmpty: Boolean
        get() = _size == 0

    @Suppress("UNCHECKED_CAST")
    fun add(element: TaskLoop.ScheduledTask) {
        // The element is linked to the queue before it is stored, and the cast requires this queue
        // to be a TaskLoop.ScheduledTaskQueue.
        element.onEvent(this as TaskLoop.ScheduledTaskQueue)
        var h = heap
        if (h == null) {
            h = arrayOfNulls<IndexedListener>(INITIAL_CAPACITY) as Array<T?>
            heap = h
        } else if (_size >= h.size) {
            // Capacity doubles when the array is full: 4, then 8, then 16.
            h = h.copyOf(_size * 2)
            heap = h
        }
        val index = _size
        _size = index + 1
        h[index] = element as T
        element.index = index
        siftUp(index)
    }

    fun removeAt(index: Int): T {
        val h = heap!!
        --_size
        // The last element fills the hole. If it is smaller than its new parent it moves up,
        // otherwise down. Removing the last slot itself needs no reordering.
        if (index < _size) {
            swap(index, _size)
            val parent = (index - 1) / 2
            if (index > 0 && h[index]!!.compareTo(h[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(index)
            }
        }
        // After the swap, the removed element sits at the old last slot, now _size.
        val result = h[_size]!!
        result.onEvent(null)
        result.setIndex(-1)
        h[_size] = null
        return result
    }

    fun siftUp(index: Int) {
        val h = heap
        var i = index
        while (i > 0) {
            val parent = (i - 1) / 2
            // Equal keys stop the climb, so an added element does not pass an equal parent.
            if (h!![parent]!!.compareTo(h[i]!!) <= 0) return
            swap(i, parent)
            i = parent
        }
    }

    private fun siftDown(index: Int) {
        val h = heap
        var i = index
        while (true) {
            var first = 2 * i + 1
            if (first >= _size) return
            if (first + 1 < _size && h!![first + 1]!!.compareTo(h[first]!!) < 0) ++first
            if (h!![i]!!.compareTo(h[first]!!) <= 0) return
            swap(i, first)
            i = first
        }
    }

    fun swap(i: Int, j: Int) {
        val h = heap!!
        val tj = h[j]!!
        val ti = h[i]!!
        h[i] = tj
        h[j] = ti
        // Both stored indices are updated so each element's index always matches its slot.
        ti.setIndex(j)
        tj.setIndex(i)
    }

    companion object {
        private const val INITIAL_CAPACITY = 4 // initial heap capacity, power of two
    }
}
