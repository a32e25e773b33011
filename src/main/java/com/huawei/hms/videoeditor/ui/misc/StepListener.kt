/*
 * Declares callbacks for layer changes and selection keyed by URL, plus a shared DEFAULT
 * CollectionsBase instance.
 */
package com.huawei.hms.videoeditor.ui.misc

interface StepListener {
    fun onLayersChanged(url: HttpUrl, layers: List<Layer>)
    fun onSelected(url: HttpUrl)

    companion object {
        /**
         * 静态监听器实例
         */
        @JvmField
        val DEFAULT: CollectionsBase = CollectionsBase()
    }
}
