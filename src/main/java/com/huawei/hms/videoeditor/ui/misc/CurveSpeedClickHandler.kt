/*
 * Handles taps in the curve speed panel. Position 0 applies a flat custom curve straight to the
 * video asset under the playhead, and a downloaded preset is passed to activity.updateCurveSpeed
 * by its name and local path. Any other tap starts a download. The activity holds the shared
 * state: the adapter's selectedPosition, curveName, curvePoints, currentAsset and the editor.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity
import com.tencent.mm.opensdk.utils.Log
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Lambda

//曲线变速面板点击事件
internal class CurveSpeedClickHandler(private val activity: VideoStepHwActivity) : Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The download icon is hidden on every tap, before the code checks whether the item is
        // already downloaded.
        view.findViewById<ImageView>(R.id.item_download_view_curve_speed).visibility =
            View.INVISIBLE
        // Items are cast to CloudMaterialBean, so the adapter must hold only that type or this
        // throws.
        val bean = adapter.items.get(position) as CloudMaterialBean

        // Position 0 is the custom entry and needs no file, so it is applied even without a local
        // path. Every other item must have a non-empty localPath, or it falls through to the
        // download branch.
        if (bean.localPath != null && !TextUtils.isEmpty(bean.localPath) ||
            (position == 0)
        ) {
            activity.headerLayout!!.isSelected = false
            // A value of -1 means nothing is selected yet. Tapping the item that is already
            // selected skips everything below, so its curve is not applied a second time.
            val lastSelected: Int = activity.curveSpeedAdapter!!.selectedPosition
            if (lastSelected != position) {

                activity.curveSpeedAdapter!!.selectedPosition = position

                // Only the old and new rows are redrawn. The check on -1 avoids notifying a
                // position that does not exist.
                if (lastSelected != -1) {
                    activity.curveSpeedAdapter!!.notifyItemChanged(lastSelected)
                }
                activity.curveSpeedAdapter!!.notifyItemChanged(position)
                if (position == 0) { //自定义
                    activity.curveName = "自定义"
                    activity.curvePoints.clear()
                    // The five points are evenly spaced at 0, 0.25, 0.5, 0.75 and 1, and each has
                    // the same second value of 1f, so the custom curve starts out flat.
                    activity.curvePoints.add(HVESpeedCurvePoint(0f, 1f))
                    activity.curvePoints.add(HVESpeedCurvePoint(0.25f, 1f))
                    activity.curvePoints.add(HVESpeedCurvePoint(0.5f, 1f))
                    activity.curvePoints.add(HVESpeedCurvePoint(0.75f, 1f))
                    activity.curvePoints.add(HVESpeedCurvePoint(1f, 1f))
                    val localCurveName: String? = activity.curveName
                    // This is a reference to the activity's list, not a copy. Clearing curvePoints
                    // later would also change what was passed here.
                    val localCurvePoints: List<HVESpeedCurvePoint> = activity.curvePoints
                    val currentTime: Long = activity.currentTime!!
                    // A curve is added only when the asset under the current playhead time exists
                    // and is a video. Otherwise the tap only changes the selection.
                    activity.currentAsset = TimelineUtils.findAssetAt(currentTime)
                    if (activity.currentAsset == null
                        || activity.currentAsset?.type !=
                        HVEAsset.HVEAssetType.VIDEO
                    ) {
                        return
                    }
                    val timeline: HVETimeLine? = activity.editor!!.timeLine
                    if (timeline == null) {
                        return
                    }
                    val laneList: List<HVEVideoLane> = timeline.allVideoLane
                    if (laneList.isEmpty()
                        || laneList.get(activity.currentAsset!!.laneIndex) == null
                    ) {
                        return
                    }
                    // The asset's laneIndex picks the lane, and its index picks the clip inside
                    // that lane. The boolean result decides whether the UI is refreshed or a
                    // failure toast is shown.
                    val flag: Boolean = laneList.get(activity.currentAsset!!.laneIndex)
                        .addCurveSpeed(
                            activity.currentAsset!!.index,
                            localCurveName, localCurvePoints
                        )
                    if (flag) {
                        // A speed change alters the timeline length, so the progress bar maximum
                        // and the end-time label are reset from the new duration. toInt truncates
                        // the value.
                        activity.duration = timeline.duration
                        activity.binding.prossBar.max =
                            activity.duration!!.toInt()
                        activity.binding.endTime.text = activity.timeFormat.format(activity.duration)
                        // If the playhead is already at the asset's start, the clip plays from
                        // start to end. Otherwise the timeline first seeks to the start, and
                        // SeekListener2 handles what follows.
                        if (timeline.currentTime == activity.currentAsset!!.startTime) {
                            activity.editor!!.playTimeLine(
                                activity.currentAsset!!.startTime,
                                activity.currentAsset!!.endTime
                            )
                        } else {
                            activity.editor!!.seekTimeLine(
                                activity.currentAsset!!.startTime,
                                SeekListener2(activity, 2)
                            )
                        }
                    } else {
                        // One Toast in ToastUtils is created once and then has its text updated.
                        // Repeated failures reuse that single toast instead of stacking new ones.
                        if (ToastUtils.toast == null) {
                            ToastUtils.toast = Toast.makeText(activity, "变速失败", Toast.LENGTH_LONG)
                        } else {
                            ToastUtils.toast!!.setText("变速失败")
                        }
                        ToastUtils.toast!!.setGravity(
                            Gravity.BOTTOM,
                            0, (64 * activity.getResources().getDisplayMetrics().density + 0.5f).toInt()
                        )
                        ToastUtils.toast!!.show()
                        return
                    }
                } else { //预置
                    // The preset is read from cutContentList at the same position, so that list
                    // must line up with adapter.items.
                    activity.selectedMaterial = activity.cutContentList.get(position)
                    if (activity.selectedMaterial == null) {
                        Log.i("===","gggg")
                        return
                    }
                    activity.localCurvePath = activity.selectedMaterial?.localPath
                    if (TextUtils.isEmpty(activity.localCurvePath)) {
                        Log.i("===","rrrr")
                        return
                    }
                    Log.i("===","aaaaaaaa")
                    activity.curveName = activity.selectedMaterial!!.name

                    activity.updateCurveSpeed(activity.curveName, activity.localCurvePath)
                }
            }
        }else{
            // The custom entry at position 0 never downloads anything.
            if (position != 0) {
                //直接请求下载
                Log.i("===", "eeeeeee")
                val downloadingMaterials: Map<String, CloudMaterialBean?> =
                    activity.curveSpeedAdapter!!.downloadingMaterials
                // downloadingMaterials is keyed by material id. A tap on an item that is already
                // downloading is ignored, so no second download starts, and the progress bar is
                // shown only on this row.
                if (!downloadingMaterials.containsKey((adapter.items[position] as CloudMaterialBean).id)) { //不在下载中
                    Log.i("===", "wwwwwww")
                    activity.downloadMaterialAt(position)
                    view.findViewById<ProgressBar>(R.id.item_progress_curve_speed).visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
