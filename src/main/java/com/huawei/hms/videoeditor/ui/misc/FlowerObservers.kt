/*
 * Six LiveData observers for the flower-text panel. Each keeps the fragment it was made with and,
 * on every change, either forwards the value to a handler object created for that one call or
 * updates the fragment itself. The progress observer is the only one that checks the event against
 * the fragment's flowerList before touching a view.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment
import com.xiaoyin.nowatermk.R

// Observers of the flower-style panel's live data; each hands the value to the panel's handler.

/** A page of flower styles arrived. */
class sl(private val fragment: EditTextFlowerFragment) : Observer<List<CloudMaterialBean>> {
    /**
     * A new MaterialsCutConsumer is made for each change, so no handler instance carries over from
     * one page to the next.
     */
    override fun onChanged(value: List<CloudMaterialBean>) = MaterialsCutConsumer(fragment).invoke(value)
}

/** Loading state changed: the selection is cleared. */
class tl(private val fragment: EditTextFlowerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = FlowerVisibilityCallback(fragment).invoke(value)
}

/** A download failed. */
class vl(private val fragment: EditTextFlowerFragment) : Observer<MaterialsDownloadInfo> {
    override fun onChanged(value: MaterialsDownloadInfo) {
        DownloadErrorAction(fragment).invoke(value)
    }
}

/** Download progress: the row's progress bar follows it. */
class wl(private val fragment: EditTextFlowerFragment) : Observer<MaterialsDownloadInfo> {
    override fun onChanged(value: MaterialsDownloadInfo) {
        // Events that no longer fit the list are dropped: a negative adapter position or a data
        // index at or past the end of flowerList would make the lookup below fail.
        if (value.position < 0 || value.dataPosition >= fragment.flowerList.size) return
        // The id check stops progress for one material from landing on a row that now holds a
        // different material.
        if (value.contentId != fragment.flowerList[value.dataPosition].id) return
        // A row that is off screen has no view holder, so the chain of ?. calls ends early and
        // that row's bar is not updated.
        fragment.binding.rlPic.findViewHolderForAdapterPosition(value.position)?.itemView
            ?.findViewById<ProgressBar>(R.id.item_progress)?.progress = value.progress
    }
}

/** A download finished. */
class xl(private val fragment: EditTextFlowerFragment) : Observer<MaterialsDownloadInfo> {
    override fun onChanged(value: MaterialsDownloadInfo) = FlowerDownloadAction(fragment).invoke(value)
}

/** Whether more pages exist. */
class yl(private val fragment: EditTextFlowerFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The flag is only stored; nothing is redrawn here.
        fragment.hasMoreItems = value
    }
}
