package com.huawei.hms.videoeditor.ui.p

/**
 * Subclasses implement handle for the Throwable that mr is typed on.
 */
abstract class ThrowableHandler : Function1<Throwable, Unit> {
    abstract fun handle(throwable: Throwable)
}
