/*
 * Handles a pick in the resolution dialog. It shows the picked item's fbl label in the text view,
 * stores the same label as the activity's target format, and then closes the dialog.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean.ResolutionRatioBean
import com.solvalin.videoextract.ui.video.VideoFormatActivity
import kotlin.jvm.internal.Lambda

class ResolutionPickLambda(
    val resolutionView: TextView,
    val activity: VideoFormatActivity,
    val dialog: AlertDialog
) : Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The item at the tapped position is asserted non-null and cast to ResolutionRatioBean.
        resolutionView.text = (adapter.getItem(position)!! as ResolutionRatioBean).fbl
        activity.targetFormat = (adapter.getItem(position)!! as ResolutionRatioBean).fbl
        dialog.dismiss()
    }
}
