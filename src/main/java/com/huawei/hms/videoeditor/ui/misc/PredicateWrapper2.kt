/*
 * Adapts an (index, value) predicate to a one-argument function over IndexedValue; any other
 * argument type fails the cast.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.jvm.internal.Lambda

class PredicateWrapper2(private val predicate: Function2<Int, Any?, Boolean>) :
    Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(x: Any?): Any? {
        val argNeutralDecoder = x as IndexedValue<*>
        return predicate.invoke(argNeutralDecoder.index, argNeutralDecoder.value)
    }
}
