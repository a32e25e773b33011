package com.huawei.hms.videoeditor.ui.misc

/**
 * Orders Comparable values in descending order by swapping the operands.
 */
object ReverseComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // With a = 1 and b = 2, this returns positive, so 2 sorts before 1.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
