/*
 * Lock-free FIFO ring whose head, tail, frozen flag and closed flag share one long, changed by
 * compare-and-set once the queue is shared. offer reserves a slot by advancing the tail before it
 * writes the element, and remove advances the head before it clears the slot. A slot can therefore
 * briefly be reserved but empty, or consumed but not yet cleared. grow freezes the queue and
 * copies it into a successor of double capacity linked through _next; after that, offer reports 1
 * (or 2 if closed) and remove returns REMOVED_MARKER.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeRingQueue<E : Any>(@JvmField val capacity: Int, @JvmField val singleConsumer: Boolean) {
    @JvmField
    val mask = capacity - 1 // 0b0..011...1

    @Volatile
    private var _next: Any? = null

    // Head index in the low 30 bits, tail index in the next 30 bits, then the frozen and closed flags
    @Volatile
    private var _state: Long = 0L

    @JvmField
    val array = AtomicReferenceArray<Any?>(capacity)

    class Placeholder(@JvmField val index: Int)

    init {
        check(mask <= MAX_VALUE) // we use int (not long) for indices
        // This holds only for powers of two: 8 and 7 give 0, while 6 and 5 give 4.
        check(capacity and mask == 0)
    }

    // Returns 0 when added, 1 when full or frozen, 2 when closed
    fun offer(element: E): Int {
        while (true) {
            val state = _state
            if (state and (REMOVED_MASK or CLOSE_MASK) != 0L) {
                return if (state and CLOSE_MASK != 0L) 2 else 1
            }
            val head = (state and HEAD_MASK).toInt()
            val tail = ((state and TAIL_MASK) shr 30).toInt()
            val mask = this.mask
            // Two slots always stay free: with capacity 8, head 0 and tail 6, (6 + 2) and 7 equals
            // 0, so at most 6 elements fit.
            if ((tail + 2) and mask == head and mask) return 1
            // A non-null tail slot has been consumed by another remover that has not yet cleared
            // it.
            if (!singleConsumer && array[tail and mask] != null) {
                // Queues of POLISH_LIMIT or more that are at most half full spin and retry; all
                // others report 1.
                if (capacity >= POLISH_LIMIT && (tail - head) and MAX_VALUE <= capacity shr 1) continue
                return 1
            }
            val newTail = (tail + 1) and MAX_VALUE
            if (STATE.compareAndSet(this, state, (state and TAIL_MASK.inv()) or (newTail.toLong() shl 30))) {
                array[tail and mask] = element
                // the queue may have been frozen meanwhile: fill the copied placeholder in the next queues
                var queue = this
                // If grow copied the queue before this write, a successor may hold a Placeholder
                // for tail. Each such placeholder is replaced in turn, stopping at the first
                // successor whose slot holds anything else.
                while (queue._state and REMOVED_MASK != 0L) {
                    queue = queue.grow()
                    val slot = queue.mask and tail
                    val value = queue.array[slot]
                    if (value is Placeholder && value.index == tail) {
                        queue.array[slot] = element
                    } else {
                        break
                    }
                }
                return 0
            }
        }
    }

    /**
     * Returns false on a frozen queue. Closing makes later offers return 2 but does not block
     * remove, so stored elements can still be drained.
     */
    fun close(): Boolean {
        while (true) {
            val state = _state
            if (state and CLOSE_MASK != 0L) return true // already closed
            if (state and REMOVED_MASK != 0L) return false
            val newHead = state or CLOSE_MASK
            if (STATE.compareAndSet(this, state, newHead)) {
                return true
            }
        }
    }

    val size: Int get() {
        val state = _state
        // The subtraction wraps modulo 2^30, e.g. head MAX_VALUE and tail 1 give a size of 2.
        return ((state and TAIL_MASK) shr 30).toInt() - (state and HEAD_MASK).toInt() and MAX_VALUE
    }

    fun isEmpty(): Boolean {
        val state = _state
        return (state and HEAD_MASK).toInt() == ((state and TAIL_MASK) shr 30).toInt()
    }

    // Freezes this queue and returns the queue of double capacity that takes over its elements
    fun grow(): LockFreeRingQueue<E> {
        var state = _state
        while (state and REMOVED_MASK == 0L) {
            val frozenState = state or REMOVED_MASK
            if (STATE.compareAndSet(this, state, frozenState)) {
                state = frozenState
                break
            }
            state = _state
        }

        while (true) {
            @Suppress("UNCHECKED_CAST")
            val next = _next as LockFreeRingQueue<E>?
            if (next != null) return next
            // Several threads may build successors at the same time; only the one published in
            // _next is returned.
            val newQueue = LockFreeRingQueue<E>(capacity * 2, singleConsumer)

            var head = (state and HEAD_MASK).toInt()
            val tail = ((state and TAIL_MASK) shr 30).toInt()
            while (head and mask != tail and mask) {
                // Unmasked indices keep their order: with capacity 4, head 3 and tail 5, old slots
                // 3 and 0 go to new slots 3 and 4. A null slot is a reservation that offer has not
                // yet written, and it becomes a Placeholder.
                newQueue.array[newQueue.mask and head] = array[head and mask] ?: Placeholder(head)
                head++
            }
            newQueue._state = state and REMOVED_MASK.inv()

            while (!NEXT.compareAndSet(this, null, newQueue) && NEXT.get(this) == null) {
            }
        }
    }

    // Returns the removed element, null when there is none, or REMOVED_MARKER when frozen
    fun remove(): Any? {
        while (true) {
            val state = _state
            if (state and REMOVED_MASK != 0L) return REMOVED_MARKER

            val head = (state and HEAD_MASK).toInt()
            val mask = this.mask
            val headMasked = mask and head
            if (((state and TAIL_MASK) shr 30).toInt() and mask == headMasked) {
                return null
            }
            val element = array[headMasked]
            // Null means a reserved slot that is not yet written: a single consumer reports empty,
            // while several consumers retry.
            if (element == null) {
                if (singleConsumer) return null
                continue
            }
            if (element is Placeholder) return null
            val newHead = ((head + 1) and MAX_VALUE).toLong()
            if (STATE.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
                array[this.mask and head] = null
                return element
            }
            if (singleConsumer) { // must consume frozen buffers
                // A single consumer's compare-and-set fails only when a producer moved the tail or
                // froze the queue, so the element read here is still the head's. The head is
                // therefore advanced in the live queue, following grow() through any frozen ones.
                var queue = this
                while (true) {
                    val queueState = queue._state
                    val queueHead = (queueState and HEAD_MASK).toInt()
                    if (queueState and REMOVED_MASK != 0L) {
                        queue = queue.grow()
                    } else {
                        if (!STATE.compareAndSet(queue, queueState, (queueState and HEAD_MASK.inv()) or newHead)) {
                            continue
                        }
                        queue.array[queue.mask and queueHead] = null
                        return element
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val REMOVED_MARKER = ValueSupplier2("REMOVE_FROZEN")

        @JvmField
        val NEXT = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeRingQueue::class.java,
            Any::class.java,
            "_next"
        )

        @JvmField
        val STATE: AtomicLongFieldUpdater<LockFreeRingQueue<*>> =
            AtomicLongFieldUpdater.newUpdater(LockFreeRingQueue::class.java, "_state")

        private const val MAX_VALUE: Int = 0x3fffffff
        private const val HEAD_MASK = 0x3fffffffL
        private const val TAIL_MASK = 0xfffffffc0000000L
        private const val REMOVED_MASK = 0x1000000000000000L
        private const val CLOSE_MASK = 0x2000000000000000L
        private const val POLISH_LIMIT = 1024
    }
}
