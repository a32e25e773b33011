/*
 * Minimal contract for anything that can hand out an iterator over typed elements.
 */
package com.huawei.hms.videoeditor.ui.misc

interface TypedIterable<T> {
    fun iterator(): Iterator<T>
}
