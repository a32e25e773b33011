/*
 * Handles a click on an image item by opening ShowImageListActivity. It passes the fragment's
 * whole media list under "type" and the clicked position under "num", so the viewer can start at
 * that image.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorkImageFragment
import com.solvalin.videoextract.ui.image.ShowImageListActivity

class ImageItemClickHandler(private val fragment: WorkImageFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") adapter: BaseQuickAdapter<*, *>, @Suppress("UNUSED_PARAMETER") view: View, position: Int) {
        val scannerInfoList: ArrayList<_MediaInfo> = fragment.mediaList
        // requireActivity throws if the fragment is not attached to an activity when the click
        // arrives.
        val context: Context = fragment.requireActivity()
        val bundle = Bundle()
        val intent = Intent(context, ShowImageListActivity::class.java)
        bundle.putSerializable("type", scannerInfoList)
        bundle.putInt("num", position)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
