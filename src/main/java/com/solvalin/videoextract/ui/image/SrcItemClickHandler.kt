/*
 * Handles a tap on a SrcListActivity grid item. In select mode it flips that item's selection,
 * redraws its cell and refreshes the count and buttons through updateSelectionUi, which needs the
 * activity's adapter already set. Otherwise it opens the item's url in ShowImageActivity.
 */
package com.solvalin.videoextract.ui.image

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class SrcItemClickHandler(private val activity: SrcListActivity) :
    (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var selectMode = activity.selectMode
        var mediaList = activity.mediaList
        if (selectMode) {
            mediaList[position].setSelect(!mediaList[position].isSelect)
            activity.adapter!!.notifyItemChanged(position)

            activity.updateSelectionUi()
        } else {
            ShowImageActivity.run {
                ShowImageActivity.Launcher.start(
                    activity,
                    mediaList[position].url
                )
            }
        }
    }
}
