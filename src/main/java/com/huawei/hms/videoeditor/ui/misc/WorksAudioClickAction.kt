/*
 * Handles a click on a works audio list item. It looks up the clicked entry's URL in the
 * activity's mediaList and builds a rename dialog whose callback is bound to the same position.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.WorksAudioListActivity
import kotlin.jvm.internal.Lambda

class WorksAudioClickAction(@JvmField val activity: WorksAudioListActivity) :
    Lambda<Any>(3), Function3<Any, Any, Any, Any> {
    override fun invoke(adapter: Any, view: Any, index: Any): Any {
        adapter as BaseQuickAdapter<*, *>
        view as View
        activity.apply {
            // The index arrives untyped and is converted from Number, and an out-of-range position
            // throws at the mediaList lookup.
            val position: Int = (index as Number).toInt()
            val path: String = mediaList[position].url

            RenameAudioCallback(activity, position).let {
                RenameDialog(activity, path, it)
            }
        }
        return Unit
    }

}
