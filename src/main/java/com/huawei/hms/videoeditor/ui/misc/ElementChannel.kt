/*
 * Declares the contract for a channel: attempting a send, receiving an element, and closing it.
 */
package com.huawei.hms.videoeditor.ui.misc

public interface ElementChannel<E> {
    fun trySend(element: Any): ValueSupplier2
    fun receive(): Any
    fun close()
}
