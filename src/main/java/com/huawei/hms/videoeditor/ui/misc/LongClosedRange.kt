/*
 * Exposes a long progression as a closed range, with start as first and inclusive end as last.
 * Equality compares bounds, except that any two empty ranges are equal.
 */
package com.huawei.hms.videoeditor.ui.misc

class LongClosedRange : LongProgression(), ClosedValueRange<Long> {

    override fun equals(other: Any?): Boolean {
        if (other is LongClosedRange) {
            // Two empty ranges are equal whatever their bounds are
            if (first > last && other.first > other.last) {
                return true
            }
            return first == other.first && last == other.last
        }
        return false
    }

    override fun getEndInclusive(): Long {
        return last
    }

    override fun getStart(): Long {
        return first
    }

    override fun hashCode(): Int {
        val first = this.first
        val last = this.last
        // Empty ranges all hash to -1 to fit equals. Otherwise each bound folds its high and low
        // 32 bits together by xor.
        return if (first > last) -1 else (31 * (first xor (first ushr 32)) + ((last ushr 32) xor last)).toInt()
    }

    override fun toString(): String {
        return "$first..$last"
    }
}
