/*
 * A one-argument function over Throwable; invoke stays abstract, so subclasses supply both invoke
 * and handle.
 */
package com.huawei.hms.videoeditor.ui.p

/**
 * Subclasses implement handle for the Throwable that the function is invoked with.
 */
abstract class ThrowableHandler : Function1<Throwable, Unit> {
    abstract fun handle(throwable: Throwable)
}
