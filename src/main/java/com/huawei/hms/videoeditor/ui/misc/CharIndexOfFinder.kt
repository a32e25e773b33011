package com.huawei.hms.videoeditor.ui.misc

class CharIndexOfFinder(
    @JvmField val delimiters: CharArray,
    @JvmField val ignoreCase: Boolean
) : BaseLambda(2), BinaryFunction<CharSequence, Int, KeyValuePair<Int, Int>?> {

    /**
     * A negative index from TextHelper.indexOfAny means no delimiter was found and gives null.
     */
    override fun invoke(sequence: CharSequence, startIndex: Int): KeyValuePair<Int, Int>? {
        val index = TextHelper.indexOfAny(startIndex, sequence, ignoreCase, delimiters)
        // Pairs the found index with the length of the match, a single char
        return if (index < 0) null else KeyValuePair(index, 1)
    }
}
