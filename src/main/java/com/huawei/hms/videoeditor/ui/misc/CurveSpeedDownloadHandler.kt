/*
 * Handles a tap on a curve-speed material row: it shows the row's progress bar in place of the
 * download icon and starts the download.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

/**
 * 曲线变速下载点击处理
 *
 * @param activity [VideoStepHwActivity]
 */
class CurveSpeedDownloadHandler(private val activity: VideoStepHwActivity) :
    Lambda<Unit>(3), (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    /**
     * 具体的点击处理逻辑实现方法
     */
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        view.findViewById<ImageView>(R.id.item_download_view_curve_speed).visibility = View.INVISIBLE
        view.findViewById<ProgressBar>(R.id.item_progress_curve_speed).visibility = View.VISIBLE
        // Ids already in downloadingMaterials are skipped so repeated taps don't start a second
        // download; the item at position must be a CloudMaterialBean or the cast throws.
        if (!activity.curveSpeedAdapter!!.downloadingMaterials.containsKey(
                (adapter.items[position] as CloudMaterialBean).id,
            )
        ) {
            activity.downloadMaterialAt(position)
        }
    }
}
