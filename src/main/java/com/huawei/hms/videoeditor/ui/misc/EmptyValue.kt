/*
 * Keeps a ValueSupplier2 only to print it as "Empty[...]".
 */
package com.huawei.hms.videoeditor.ui.misc

internal class EmptyValue(private val value: ValueSupplier2) {
    override fun toString(): String {
        return "Empty[$value]"
    }
}
