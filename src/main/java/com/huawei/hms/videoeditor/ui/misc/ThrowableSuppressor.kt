/*
 * Attaches one throwable to another as suppressed through a Throwable.addSuppressed method found
 * by reflection. It also supplies a ThreadLocalRandomSource from an overridable factory.
 */
package com.huawei.hms.videoeditor.ui.misc

import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun newStrategy(): RandomSourceBase = ThreadLocalRandomSource()


    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found no method, the ?. call skips it and nothing is attached.
        // Exceptions thrown by invoke itself are not caught here.
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    object SuppressMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            var add: Method? = null

            // Scans the public methods for one named addSuppressed that takes exactly one
            // Throwable, and stops at the first match.
            for (i in throwableMethods.indices) {
                val m = throwableMethods[i]
                when (m.name) {
                    "addSuppressed" -> {
                        m.parameterTypes?.let {
                            if (it.size == 1 && it[0] == Throwable::class.java) {
                                add = m
                            }
                        }
                    }
                }
                if (add != null) {
                    break
                }
            }
            addSuppressedMethod = add

            // getSuppressed 只被查找，结果未被保存
            for (i in throwableMethods.indices) {
                if (throwableMethods[i].name == "getSuppressed") break
            }
        }
    }
}
