package com.huawei.hms.videoeditor.ui.p

/**
 * Subclasses implement a to handle the Throwable that mr is typed on.
 */
abstract class q9 : Function1<Throwable, Unit> {
    abstract fun a(throwable: Throwable)
}
