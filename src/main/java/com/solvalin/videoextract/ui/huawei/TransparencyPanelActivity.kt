/*
 * Shows one picked video in an editor preview with play and pause, a seek bar and an opacity
 * slider, then exports the timeline to an mp4. initViews builds the editor, appends the video from
 * the intent's _MediaInfo url to a new video lane, and reads the duration and the starting
 * opacity. initEvents wires the controls, and the PlayCallback methods feed the playback position
 * back into currentTime, the seek bar and the start label. currentTime, duration and playing are
 * shared by the click, seek bar and callback paths, and editor must be set by initViews before any
 * of them runs. Export goes through the editor's HVEExportManager and, after a media scan, opens
 * VideoResultActivity.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HVEVideoCfg
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.util.Constants
import com.huawei.hms.videoeditor.ui.misc.TimelineUtils
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.OpacitySeekListener
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityTransparencyPanelBinding
import com.tencent.mm.opensdk.utils.Log
import java.text.SimpleDateFormat
import java.util.TimeZone

class TransparencyPanelActivity : BaseActivityKt<ActivityTransparencyPanelBinding>(),
    HuaweiVideoEditor.PlayCallback {

    /**
     * Url of the picked media, read from the intent in initViews and appended as the only video
     * asset.
     */
    var videoPath: String? = null
    @JvmField
    var editor: HuaweiVideoEditor? = null
    /**
     * Mirrors whether the timeline is playing; it drives the selected state of the play button and
     * decides whether seek bar moves seek or leave playback alone.
     */
    var playing = false
    @JvmField
    var currentTime: Long? = 0
    @JvmField
    var duration: Long? = 0

    // Formats a millisecond position as a duration, so the device time zone must not shift it
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmField
    var opacity = 0

    override fun initEvents() {
        binding.viewPlays.setOnClickListener{
            // Playback resumes from currentTime rather than from 0, so a seek made while paused
            // carries over into play.
            if (playing) {
                playing = false
                editor?.pauseTimeLine()
                binding.viewPlays.isSelected = playing
            } else {
                playing = true
                editor?.playTimeLine(currentTime!!, duration!!)
                binding.viewPlays.isSelected = playing
            }
        }

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also fires when onPlayProgress sets progress from code; playing is then true, so no
            // seek is issued and only currentTime and the label follow.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
                if (!playing) {
                    editor!!.seekTimeLine(progress.toLong())
                }
            }

            // Pausing when the drag starts makes later progress changes seek the timeline instead
            // of fighting playback.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (playing) {
                    editor!!.pauseTimeLine()
                    playing = false
                    binding.viewPlays.isSelected = playing
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // playing is already false after onStartTrackingTouch, so this branch only runs if
                // playback started during the drag.
                if (playing) {
                    editor!!.pauseTimeLine()
                    playing = false
                    binding.viewPlays.isSelected = playing
                }
            }
        })

        binding.sbItems.setOnProgressChangedListener(OpacitySeekListener(this))

        binding.viewConfirm.setOnClickListener {
            exportVideo()
        }
    }

    private fun exportVideo(){
            // Create video export engine, defined as HVEExportManager
            val manager: HVEExportManager = editor?.getExportManager() ?: return
            // Set export parameters, which will be automatically saved in a mp4 file
            val path: String = CacheUtil.getVideo("output_${System.currentTimeMillis()}.mp4")

            val config = resources.displayMetrics
            val displayWidth = config.widthPixels.toFloat()
            // Scales the screen so its width maps to 360, then doubles it. On a 1080 x 2340
            // display, scale is 360 / 1080; width is round(360) * 2 = 720 and height is round(780)
            // * 2 = 1560. Doubling keeps both sides even.
            val scale: Float = 360.0F / displayWidth
            val ratioWidth = Math.round(displayWidth * scale) * 2
            val ratioHeight = Math.round(config.heightPixels.toFloat() * scale) * 2

            val option =
                HVEVideoCfg(ratioWidth, ratioHeight, 1000 * 1024,  Constants.FRAME_RATE_20)
            // Call video export API to export the default config video
            manager.startExport(
                path,
                option,
                object : HVEExportManager.HVEExportVideoCallback {
                    override fun onCompileProgress(progress: Long, total: Long) {
                        Log.i("=====", "p0:$progress   p1:$total")
                        Log.i("=====", "p0:$progress   p1:$total")
                        // The callback may arrive off the main thread, so the loading text is
                        // posted to a view before it is shown.
                        binding.endTime.post {
                            this@TransparencyPanelActivity.showLoading(
                                progress.toString()
                            )
                        }
                    }

                    override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
                        Log.e("=====", "export failed: $errorCode $errorMessage")
                        // Skips the UI update if the screen closed while export was running.
                        binding.endTime.post {
                            if (!this@TransparencyPanelActivity.isDestroyed) {
                                hideLoading()
                                toast("视频导出失败")
                            }
                        }
                    }

                    override fun onCompileFinished(resultPath: String?, uri: Uri?) {
                        // The scan runs on path, the file name chosen before export, not on
                        // resultPath; the next screen opens only after the scan callback and only
                        // if this activity is still alive.
                        MediaScanHelper(
                            this@TransparencyPanelActivity,
                            path
                        ) {
                            if (!this@TransparencyPanelActivity.isDestroyed) {
                                hideLoading()
                                toast("视频已保存")
                                VideoResultActivity.startActivity(
                                    this@TransparencyPanelActivity,
                                    path, false
                                )
                            }
                        }
                    }

                }

            )
    }

    override fun initViews() {
        videoPath =(intent.getSerializableExtra("type") as _MediaInfo?)?.url
        // The editor is built on the application context and stopped in onDestroy.
        editor = HuaweiVideoEditor.create(applicationContext)
        //初始化编辑器
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        // 通过编辑器时间线添加视频道
        val videoLane = editor!!.timeLine.appendVideoLane()
        // The lane gets a single asset, so the timeline duration read below is that video's
        // length.
        videoLane.appendVideoAsset(videoPath)

        EditorManager.Holder.instance.setEditor(editor)

        duration = editor!!.timeLine.duration
        binding.prossBar.max = duration!!.toInt()
        binding.endTime.text = timeFormat.format(duration)
        var opcatity = 1f
        // Reads the opacity of the asset at the current position (0 at start). A video or image
        // asset with opacityValue 0.5 gives a slider value of 50; anything else, or no asset,
        // gives 100.
        TimelineUtils.findAssetAt(currentTime!!)?.let {
            when(it){
                is HVEVideoAsset ->{
                    opcatity = it.opacityValue
                }
                is HVEImageAsset ->{
                    opcatity = it.opacityValue
                }
                else -> {
                    opcatity = 1f
                }
            }
        }
        opacity = (100*opcatity).toInt()
        binding.sbItems.setProgress(opacity)
    }

    override fun initData(){
        setupToolbar(binding.toolbar,"视频不透明度")
        val decorView: View = window.decorView
        var option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This second assignment replaces the flags set just above, so the window ends with a
        // light status bar and a full-screen layout only.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Mirrors the opacity slider in right-to-left layouts so its direction follows the reading
        // order.
        if (DisplayUtils.isRtlLayout()) {
            binding.sbItems.setScaleX(-1.0f)
        } else {
            binding.sbItems.setScaleX(1.0f)
        }
        binding.sbItems.setMinProgress(0)
        binding.sbItems.setMaxProgress(100)
        binding.sbItems.setAnchorProgress(0)
    }


    override fun onPlayFailed() {
    }

    override fun onPlayFinished() {
        Log.i("====", "onPlayFinished")
        playing = false
        binding.viewPlays.isSelected = playing
    }

    /**
     * Writing prossBar.progress runs onProgressChanged, which also updates currentTime and the
     * start label.
     */
    override fun onPlayProgress(time: Long) {
        Log.i("====", "onPlayProgress")
        currentTime = time
        binding.prossBar.progress = time.toInt()
        runOnUiThread {
            binding.startTime.text =  timeFormat.format(time)
        }
    }

    override fun onPlayStopped() {
        Log.i("====", "onPlayStopped")
        playing = false
        binding.viewPlays.isSelected = playing
    }

    override fun onDestroy() {
        super.onDestroy()
        editor?.stopEditor()
    }

}
