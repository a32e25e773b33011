/*
 * get returns the shared EMPTY instance whatever the criterion, and iteration is handed to
 * EmptyIterator.INSTANCE.
 */
package com.huawei.hms.videoeditor.ui.misc

class EmptyIterable : TypedIterable, TrimmableIterable {

    override fun get(criterion: Int): TypedIterable = EMPTY

    override fun iterator(): Iterator<Any?> = EmptyIterator.INSTANCE

    companion object {
        @JvmField
        val EMPTY = EmptyIterable()
    }
}
