/*
 * Plays one video, given as a path string extra, in a Huawei HMS video editor timeline and keeps a
 * seek bar and mm:ss labels in step with playback. It does this through the same isPlaying and
 * currentTime handshake as the reverse screen: playback callbacks move the seek bar, and the seek
 * bar seeks the timeline only while paused. getCurrentAsset finds the asset on video lane 0 that
 * covers currentTime, and initViews caches it in currentAsset once loading is done. Click
 * listeners receive the activity itself. MirroringExportCallback handles export results by showing
 * failures on the UI thread, handing finished files to MediaScanHelper and posting progress to the
 * main thread.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.lane.HVELane
import com.huawei.hms.videoeditor.ui.misc.TrimMirrorTimeLabelTask
import com.huawei.hms.videoeditor.ui.misc.MirrorScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.MirrorClickListener
import com.huawei.hms.videoeditor.ui.misc.ActionCallback
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateTask
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoMirroringBinding
import com.tencent.mm.opensdk.utils.Log
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 视频镜像
 * 采用华为HMS剪辑SDK
 */
class VideoMirroringActivity : BaseActivityKt<ActivityVideoMirroringBinding>(), HuaweiVideoEditor.PlayCallback{

    /**
     * A plain string extra, null when absent, passed straight to appendVideoAsset.
     */
    var videoPath: String? = null

    var editor: HuaweiVideoEditor? = null

    var isPlaying: Boolean = false
    /**
     * Set once in initViews while currentTime is still 0, so it holds the asset covering time 0.
     */
    @JvmField
    var currentAsset: HVEAsset? = null

    var lastHorizontalMirror = false
    var exportHorizontalMirror = false

    var currentTime: Long? = 0


    var duration: Long? = 0
    /**
     * Numbers are formatted as milliseconds in UTC, so 83000 shows as 01:23. Minutes of 60 or more
     * wrap because there is no hour field.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun initViews() {
        videoPath = intent.getStringExtra("type")
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        val timeLine = editor!!.timeLine
        timeLine.appendVideoLane()
            .appendVideoAsset(videoPath)
        duration = editor!!.timeLine.duration
        binding.prossBar.max = duration!!.toInt()
        binding.endTime.text = timeFormat.format(duration)
        // This must run after the asset is appended, or lane 0 would have nothing to match.
        currentAsset = getCurrentAsset()
    }

    // 查找当前播放时间所在的素材
    private fun getCurrentAsset(): HVEAsset? {
        // Without a timeline there is nothing to search, so the result is null.
        if (editor!!.timeLine == null) {
            return null
        }
        val time = currentTime
        val videoLane: HVELane = editor!!.timeLine.getVideoLane(0)
        val endTime = videoLane.endTime
        // Asset ranges are matched as start inclusive and end exclusive, so a time equal to the
        // lane end would match none of them. For example, time 10000 on a lane ending at 10000
        // returns the last asset.
        if (time == endTime) {
            return videoLane.getAssetByIndex(videoLane.assets.size - 1)
        }
        val lane = editor!!.timeLine.getVideoLane(0)
        // A missing lane gives an empty list, so the loop does not run and the result is null.
        val assets: List<HVEAsset>? = if (lane == null) ArrayList() else lane.assets
        val size = assets!!.size
        for (i in 0 until size) {
            val laneAtIndex = editor!!.timeLine.getVideoLane(0)
            val assetsAtIndex: List<HVEAsset>? =
                if (laneAtIndex == null) ArrayList() else laneAtIndex.assets
            val asset = assetsAtIndex!![i]
            // With assets covering 0–4000 and 4000–9000, time 4000 fails the first check (4000 <
            // 4000 is false) and returns the second asset.
            if (time!! >= asset!!.startTime && time < asset.endTime) {
                return asset
            }
        }
        // This is reached when the time falls in no asset's range, such as a gap between assets.
        return null
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(MirrorScreenClickListener(this, 0))

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires when onPlayProgress sets progress, and it seeks only while paused so
            // playback does not seek itself.
            override fun onProgressChanged(seekBar: SeekBar, pos: Int, p2: Boolean) {
                binding.startTime.text = timeFormat.format(pos)
                currentTime = pos.toLong()
                if (!isPlaying) {
                    editor!!.seekTimeLine(currentTime!!)
                }
            }

            // Pausing at the start of a drag lets onProgressChanged seek while the thumb moves.
            override fun onStartTrackingTouch(p0: SeekBar) {
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = !isPlaying
                    binding.viewPlays.isSelected = isPlaying
                }
            }

            override fun onStopTrackingTouch(p0: SeekBar) {
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = !isPlaying
                    binding.viewPlays.isSelected = isPlaying

                }
            }

        })
        binding.tvMirroring.setOnClickListener(MirrorClickListener(this, 0))
        binding.tvMirroring02.setOnClickListener(MirrorScreenClickListener(this, 1))
        binding.saveVideo.setOnClickListener(MirrorClickListener(this, 1))

    }


    override fun initData() {
        setupToolbar(binding.toolbar, "视频镜像")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This replaces the flags set above, leaving LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }


    override fun onDestroy() {
        super.onDestroy()
        if (editor != null) {
            editor!!.stopEditor()
        }
    }

    override fun onPause() {
        super.onPause()
        editor?.let { it.pauseTimeLine() }
    }

    /**
     * Updates currentTime and the seek bar, then runs a label task on the UI thread.
     */
    override fun onPlayProgress(p0: Long) {
        Log.i("====","onPlayProgress")
        currentTime = p0
        binding.prossBar.progress = p0.toInt()
        runOnUiThread(TrimMirrorTimeLabelTask(4,p0,this))
    }

    /**
     * Stopped and finished both clear isPlaying, so later seek bar moves seek the timeline again.
     */
    override fun onPlayStopped() {
        Log.i("====","onPlayStopped")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying

    }

    override fun onPlayFinished() {
        Log.i("====","onPlayFinished")
        isPlaying = false
        binding.viewPlays.isSelected = isPlaying
    }

    override fun onPlayFailed() {
    }


    class MirroringExportCallback(
        private val activity: VideoMirroringActivity,
        private val outputPath: String
    ) : HVEExportManager.HVEExportVideoCallback {
        override fun onCompileFailed(p0: Int, p1: String?) {
            // Dismissing the loading view and showing the toast touch the UI, so they run on the
            // UI thread.
            activity.runOnUiThread {
                activity.dismissLoading()
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * On success the output path goes to MediaScanHelper together with an ActionCallback built
         * from this activity.
         */
        override fun onCompileFinished(p0: String?, p1: Uri?) {
            //P0是保存地址，p1是文件的uri
            val scanCallback = ActionCallback(0, activity, outputPath)
            MediaScanHelper(activity, outputPath, scanCallback)
        }

        override fun onCompileProgress(p0: Long, p1: Long) {
            Log.i("=====","p0:$p0" + "   p1:$p1")
            Log.i("=====","p0:$p0" + "   p1:$p1")
            // View.post moves the progress update onto the main thread, passing both raw values
            // along with the tag 2.
            activity.binding.endTime.post(ProgressUpdateTask(activity,p0,p1,2))
        }

    }

}
