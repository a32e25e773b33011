package com.huawei.hms.videoeditor.ui.misc

/**
 * Use counts of the tools, kept in ConfigStore under each tool's tag.
 */
object CounterUtils {
    /** How many times the tool of this tag was used; 0 when never counted. */
    @JvmStatic
    fun getCount(tag: String): Int = ConfigStore.getInt(tag) ?: 0
}
