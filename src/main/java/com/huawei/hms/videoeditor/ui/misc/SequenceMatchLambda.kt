/*
 * Maps an index range to the matching part of the input text.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.jvm.internal.Lambda

class SequenceMatchLambda(val input: CharSequence) : Lambda<Any?>(1), Function1<IntRange, Any?> {
    override fun invoke(item: IntRange): Any? {
        // The range is inclusive at both ends, so for input "abcdef" the range 1..3 gives "bcd".
        return input.substring(item)
    }
}
