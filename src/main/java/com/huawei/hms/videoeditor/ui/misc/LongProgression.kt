package com.huawei.hms.videoeditor.ui.misc

/**
 * An empty progression of `Long` values: its first element lies past its last one.
 */
public open class LongProgression : Iterable<Long> {

    /**
     * With first 1 and last 0 the iterator yields nothing, so iterating this progression never
     * produces a value.
     */
    @JvmField
    public val first: Long = 1L

    @JvmField
    public val last: Long = 0L

    @JvmField
    public val step: Long = 1L

    /**
     * Returns an iterator over the sequence of longs with the step.
     */
    public override operator fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)
}
