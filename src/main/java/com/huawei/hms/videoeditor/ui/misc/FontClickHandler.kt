/*
 * Item-click handler for the text-style font list. It casts its untyped arguments to the adapter,
 * the item view and the position. It then selects the font at that position and starts its
 * download, unless that material is already downloading or the position lies beyond the fragment's
 * font list. Finally it reports the change through onFontSelected and shows the item's progress
 * views.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

class FontClickHandler(private val fragment: EditTextStyleFragment) :
    Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        x: Any?,
        y: Any?,
        position: Any?,
    ): Any? {
        val adapter = x as BaseQuickAdapter<*, *>
        val view = y as View
        val jv = position as Number
        val j = jv.toInt()
        // The id lookup runs before the size check, so the position must already be valid for
        // adapter.items or the lookup throws.
        fragment.filterAdapter!!.takeIf { filterAdapter ->
            filterAdapter.downloadingMaterials.containsKey((adapter.items[j] as CloudMaterialBean).id).not() &&
                j < fragment.fontList.size
        }?.run {
            val preSelectedPosition = fragment.filterAdapter!!.selectedPosition
            fragment.filterAdapter!!.selectedPosition = j
            val materialBeans = fragment.fontList[j]
            fragment.filterAdapter!!.addDownloading(materialBeans)
            fragment.onFontSelected(preSelectedPosition, j, j, materialBeans)
            view.findViewById<ProgressBar>(R.id.item_download_view).visibility =
                View.VISIBLE
            view.findViewById<ProgressBar>(R.id.item_progress).visibility = View.VISIBLE
        }
        return Unit
    }
}
