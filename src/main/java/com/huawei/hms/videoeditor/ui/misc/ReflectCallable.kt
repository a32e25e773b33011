/*
 * Describes a callable that can be run with positional arguments or with arguments keyed by
 * parameter, and exposes its signature and modifiers.
 */
package com.huawei.hms.videoeditor.ui.misc

interface ReflectCallable<R> : Annotatable {

    fun call(vararg args: Any?): R

    fun callBy(args: Map<ExtendedConfig, Any?>): R

    val parameters: List<ExtendedConfig>

    val returnType: DispatchableCallback

    val typeParameters: List<Any>

    val visibility: Visibility

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean
}
