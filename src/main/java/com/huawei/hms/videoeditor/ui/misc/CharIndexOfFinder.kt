package com.huawei.hms.videoeditor.ui.misc

import kotlin.jvm.internal.Lambda

class CharIndexOfFinder(
    @JvmField val delimiters: CharArray,
    @JvmField val ignoreCase: Boolean
) : Lambda<Pair<Int, Int>?>(2), Function2<CharSequence, Int, Pair<Int, Int>?> {

    /**
     * A negative index from TextHelper.indexOfAny means no delimiter was found and gives null.
     */
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = sequence.indexOfAny(delimiters, startIndex, ignoreCase)
        // Pairs the found index with the length of the match, a single char
        return if (index < 0) null else Pair(index, 1)
    }
}
