/*
 * Defines a coroutine context element with no data, found in a context through the shared KEY
 * instance.
 */
package com.huawei.hms.videoeditor.ui.misc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * 以 [KEY] 标识的协程上下文元素
 */
class ItemDiffAdapter : AbstractCoroutineContextElement(KEY) {
    /**
     * 键类
     */
    class Key : CoroutineContext.Key<ItemDiffAdapter>

    companion object {
        /**
         * 键实例
         */
        @JvmField
        val KEY: Key = Key()
    }
}
