/*
 * A Double range whose bounds are both fixed at 0.0. Equality depends only on those bounds, so
 * every instance equals every other.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.ranges.ClosedRange

internal class EmptyDoubleRange : ClosedRange<Double> {
    override val endInclusive: Double
        get() = 0.0
    override val start: Double
        get() = 0.0

    /**
     * With both bounds at 0.0, isEmpty() is false because start is not greater than endInclusive.
     * The result therefore rests on comparing bounds, which always match.
     */
    override fun equals(other: Any?): Boolean {
        return other is EmptyDoubleRange &&
            (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // 0.0 hashes to 0, so this gives 31 * 0 + 0 = 0 for every instance.
        return 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
