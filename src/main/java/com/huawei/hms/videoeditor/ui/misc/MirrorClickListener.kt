/*
 * Click handler for the mirroring screen, where mode selects the action. Mode 0 flips the current
 * video asset's horizontal mirror and redraws. Any other mode exports the edited timeline to a new
 * DCIM file when either mirror flag is set, and otherwise shows a toast saying there is nothing to
 * save.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity

class MirrorClickListener(
    val activity: VideoMirroringActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Records the state before flipping, so the activity keeps the prior value.
                activity.lastHorizontalMirror =
                    (activity.currentAsset as HVEVideoAsset).horizontalMirrorState
                (activity.currentAsset as HVEVideoAsset).horizontalMirrorState = !activity.lastHorizontalMirror
                // Seeking to the current time makes the editor re-render the frame with the new
                // mirror state.
                activity.editor!!.seekTimeLine(activity.editor!!.timeLine.currentTime)
            }

            else -> {
                activity.exportHorizontalMirror =
                    (activity.currentAsset as HVEVideoAsset).horizontalMirrorState
                val flagV =
                    (activity.currentAsset as HVEVideoAsset).verticalMirrorState

                // Export happens only when the asset is mirrored in at least one direction.
                if (activity.exportHorizontalMirror || flagV) {
                    activity.showLoading("正在操作中...")
                    val outputPath =
                        MediaInfoUtils.saveVideoToDcim(activity, "mp4", "视频镜像")
                    // Output is always 1920 by 1080, whatever the source size.
                    val videoProperty = HVEVideoProperty(1920, 1080)
                    val exportManager = HVEExportManager()
                    exportManager.exportVideo(
                        activity.editor, VideoMirroringActivity.MirroringExportCallback(activity, outputPath),
                        videoProperty, outputPath
                    )
                } else {
                    val toast = ToastUtils.toast
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "您没有做任何操作无需保存!", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("您没有做任何操作无需保存!")
                    }
                    // Uses the same 64 dp bottom offset as the other toasts.
                    ToastUtils.toast!!.setGravity(
                        Gravity.BOTTOM, 0,
                        (activity.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                    )
                    ToastUtils.toast!!.show()
                }
            }
        }
    }
}
