/*
 * A single-method fun interface, so a no-argument lambda can be passed wherever a DisposableHandle
 * is expected.
 */
package com.huawei.hms.videoeditor.ui.misc

fun interface DisposableHandle {
    fun dispose()
}
