/*
 * Handles the buttons of the video crop screen, choosing the action by actionType. For action 0 it
 * reads the crop rectangle from the crop view and turns it into normalized bottom-left and
 * top-right corners plus the current rotation. It applies that cut to the selected asset and, if
 * the asset accepts it, exports the edited video to a new gallery file. Every other action type
 * resets the rotation and the crop-preset selection to index 0.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.RectF
import android.view.View
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.solvalin.videoextract.bean.MediaData
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity
import com.tencent.mm.opensdk.utils.Log

class CropClickListener(
    val activity: VideoCutSizeHwActivity,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Applies the chosen crop and starts the export.
            0 -> {
                Log.i("=====", "3333")
                val visibleAsset: HVEVisibleAsset = activity.selectedAsset as HVEVisibleAsset
                var mediaData: MediaData? = MediaData()
                val valuesRect: RectF? = activity.binding.imageCropView.getCrop()
                if (valuesRect != null) {
                    val left = (valuesRect.left).toFloat()
                    val width: Float = activity.cropWidth
                    // The Y values are flipped against cropHeight because the view's Y axis points
                    // down. Example: with cropWidth and cropHeight both 1000 and a rect of left
                    // 100, top 200, right 500, bottom 800, the corners become (0.1, 0.2) and (0.5,
                    // 0.8).
                    var bottomY: Float = (activity.cropHeight - valuesRect.bottom).toFloat()
                    val height: Float = activity.cropHeight
                    var rightX: Float = (valuesRect.right).toFloat()
                    var topY: Float = (activity.cropHeight - valuesRect.top).toFloat()
                    // Convert view coordinates to normalized GL coordinates (origin at bottom-left)
                    bottomY /= height
                    rightX /= width
                    topY /= height
                    mediaData!!.setGlLeftBottomX(left / width)
                    mediaData.setGlLeftBottomY(bottomY)
                    mediaData.setGlRightTopX(rightX)
                    mediaData.setGlRightTopY(topY)
                    mediaData.setRotation(activity.rotation)
                } else {
                    mediaData = null
                }
                // Nothing is exported when there is no crop rectangle or when setHVECut returns
                // false. In either case no loading dialog is shown.
                if (mediaData != null && visibleAsset.setHVECut(mediaData.getCut(), mediaData.getRotation())) {
                    activity.showLoading("正在操作中...")
                    val outputPath: String = MediaInfoUtils.saveVideoToDcim(activity, "mp4", "视频尺寸裁剪")
                    // The export is always 1920x1080, whatever crop was chosen.
                    // VideoCompileCallback receives the same outputPath that is given to the
                    // exporter.
                    val property = HVEVideoProperty(1920, 1080)
                    HVEExportManager().exportVideo(
                        activity.editor,
                        VideoCompileCallback(activity, outputPath),
                        property,
                        outputPath
                    )
                }
            }
            else -> {
                // Any non-zero action type goes to this reset branch.
                activity.applyRotation(0)
                activity.cropAdapter!!.selectedIndex = 0
            }
        }
    }
}
