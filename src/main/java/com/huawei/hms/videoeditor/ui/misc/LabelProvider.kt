package com.huawei.hms.videoeditor.ui.misc

/**
 * A label is produced per item, and accept takes any value, including null.
 */
interface LabelProvider<S> : Item.ItemCallback {
    fun label(item: Item): String
    fun accept(value: Any?)
}
