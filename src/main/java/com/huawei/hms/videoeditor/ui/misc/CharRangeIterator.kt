/*
 * Steps through chars from first toward last by step; hasNext starts false when step points away
 * from last, as 'c' to 'a' with step 1 yields nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, step: Int) : CharIterator() {
    @JvmField val finalElement = last.code
    @JvmField var hasNext = if (step > 0) first <= last else first >= last
    @JvmField val step = step
    @JvmField var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching last yields it once and clears hasNext, so any later call throws.
        if (value == finalElement) {
            if (!hasNext) {
                throw NoSuchElementException()
            }

            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
