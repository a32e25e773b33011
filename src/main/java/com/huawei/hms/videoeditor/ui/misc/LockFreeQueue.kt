/*
 * A queue front that delegates to a LockFreeRingQueue, starting at capacity 8, held in _cur. Each
 * operation loops: it reads _cur, tries the ring, and when the ring cannot serve, swaps _cur to
 * the ring's grow() result through a compare-and-set, then retries.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any> {

    @Volatile
    private var _cur: Any = LockFreeRingQueue<E>(8, singleConsumer = false)

    fun close() {
        while (true) {
            val queue = _cur as LockFreeRingQueue<E>
            // If close() on the ring returns false, the ring is migrated first and the close is
            // retried on its replacement.
            if (queue.close()) return
            // Migrate to the new head and retry
            val replacement = queue.grow()
            // The spin ends once this thread's swap succeeds or another thread has already moved
            // _cur away from the old ring.
            while (!UPDATER.compareAndSet(this, queue, replacement) && UPDATER.get(this) === queue) {
            }
        }
    }

    fun poll(): E {
        while (true) {
            val queue = _cur as LockFreeRingQueue<E>
            val result = queue.remove()
            // REMOVED_MARKER means this ring cannot answer, so the loop migrates and retries on
            // the replacement.
            if (result !== LockFreeRingQueue.REMOVED_MARKER) return result as E
            // Slow path: migrate to the new head and retry
            val replacement = queue.grow()
            while (!UPDATER.compareAndSet(this, queue, replacement) && UPDATER.get(this) === queue) {
            }
        }
    }


    /**
     * Only the current ring is read.
     */
    fun size() = (_cur as LockFreeRingQueue<E>).size

    fun offer(element: E): Boolean {
        while (true) {
            val tail = _cur as LockFreeRingQueue<E>
            // A result of 0 means added, 1 triggers migration and a retry, and 2 makes offer
            // return false.
            when (tail.offer(element)) {
                0 -> return true
                1 -> {
                    val replacement = tail.grow()
                    while (!UPDATER.compareAndSet(this, tail, replacement) && UPDATER.get(this) === tail) {
                    }
                }

                2 -> return false
            }
        }
    }

    companion object {
        @JvmField
        val UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
