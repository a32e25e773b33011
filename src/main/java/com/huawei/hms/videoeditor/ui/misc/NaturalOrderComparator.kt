/*
 * Orders values by their own compareTo. reversed() returns the shared ReverseComparator rather
 * than wrapping this comparator.
 */
package com.huawei.hms.videoeditor.ui.misc

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseComparator as Comparator<Comparable<Any>>
    }
}
