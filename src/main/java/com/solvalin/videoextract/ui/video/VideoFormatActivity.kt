/*
 * Converts a video chosen elsewhere into another container or codec, and can scale it. The screen
 * plays the source while the user picks a target format and resolution. initData reads the source
 * path from the "type" extra and fills the format and resolution labels from the file.
 * startConversion builds an FFmpeg argument list from targetFormat, the source extension and the
 * resolution label's text. It runs the command asynchronously, shows progress in the loading
 * dialog, and hands the output file to MediaScanHelper when it finishes. The nested callbacks feed
 * dialog and ad results back into the activity's fields and labels.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.VideoFormatClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoFormatSaveClickListener
import com.huawei.hms.videoeditor.ui.misc.ResolutionDialog
import com.huawei.hms.videoeditor.ui.misc.LoopingPreparedListener
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.SeekListener
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoFormatBinding
import com.solvalin.videoextract.tools.view.CustomResolutionDialog
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

class VideoFormatActivity : BaseActivityKt<ActivityVideoFormatBinding>(),
    RewardVideoAdManager.IncentiveListener,
    CustomResolutionDialog.ResolutionListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Path of the source video, passed in the "type" extra
    private var videoPath: String? = ""
    /**
     * UTC keeps a position in milliseconds from being shifted by the local offset, so 75000 ms
     * formats as "01:15".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * progressUpdater runs on the UI thread.
     */
    val progressHandler = Handler()
    private var outputSuffix: String? = ".mp4"
    // Refreshes the elapsed time and progress bar every 500 ms while the video plays
    val progressUpdater = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // While the video is paused, the time label and bar keep their last values. The bar's
            // progress is in milliseconds, which SeekBarListener passes straight to seekTo.
            if (binding.videoPlayer!!.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer!!.currentPosition)
                binding.prossBar.progress = binding.videoPlayer!!.currentPosition
            }
            binding.prossBar.setOnSeekBarChangeListener(SeekBarListener(this@VideoFormatActivity))
            // Reposts itself with no end condition, so it runs until onDestroy removes it.
            progressHandler.postDelayed(this, 500)
        }
    }

    var targetFormat: String? = ""
    private var selectedResolution = ""
    /**
     * videoWidth and videoHeight stay empty strings if the metadata read fails.
     * CustomResolutionDialog is seeded with them.
     */
    private var videoWidth = ""
    private var videoHeight = ""
    @JvmField
    var outputPath: String? = ""

    /**
     * The reward-ad result. Success starts the conversion before the event is logged and the
     * counter is bumped. The conversion runs asynchronously, so the counter changes whether or not
     * the conversion later succeeds.
     */
    override fun onResult(
        success: Boolean,
        errorMessage: String?,
        errorCode: Int?
    ) {
        if (success) {
            startConversion()
            MobclickAgent.onEventObject(
                this,
                "EVENT_WATCH_ADVERTE ",
                HashMap<String, Any>().apply {
                    put("TYPE", outputSuffix ?: ".mp4")
                }
            )
            // The "WATCH_TV_GS" counter grows by one after each successful callback.
            val countNumber = CounterUtils.getCount("WATCH_TV_GS")
            // ConfigStore.put takes the value first and the key second.
            ConfigStore.put(countNumber + 1, "WATCH_TV_GS")
        } else {
            errorMessage?.let { Log.e("===VideoFormatActivity", it) }
        }
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(VideoFormatClickListener(this, 0))
        binding.viewSaveVideo.setOnClickListener(VideoFormatSaveClickListener(this, 0))
        binding.viewFormat.setOnClickListener(VideoFormatClickListener(this, 1))
        binding.viewResolution.setOnClickListener(VideoFormatSaveClickListener(this, 1))
    }

    override fun initViews() {
        val decorView = window.decorView
        val option: Int = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set above, so LAYOUT_STABLE is dropped. The result is
        // fullscreen layout with dark status-bar icons over the transparent bar.
        window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频转换格式")
        // ActivityStarter.start puts the path here. videoPath!! below throws if the extra is
        // absent.
        videoPath = intent.getStringExtra("type")
        try {
            // A failure to open the video is only printed, and the screen still loads.
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoPlayer.setOnPreparedListener(LoopingPreparedListener(this, 4))
        // The target format defaults to the source video's own format
        outputSuffix = MediaInfoUtils.getFileExtension(videoPath!!)
        targetFormat = outputSuffix
        binding.viewFormatNumber.text = MediaInfoUtils.getFileExtension(videoPath!!)
        try {
            MediaMetadataRetriever().apply {
                setDataSource(videoPath)
                // A missing key makes !! throw, and the empty catch swallows it. If width was
                // already read, height stays empty. A 1920x1080 source gives the label
                // "1920x1080".
                videoWidth = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                videoHeight = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
            }
        } catch (e: Exception) {
        }
        // The label is the source of truth for scaling: startConversion reads this text, not
        // videoWidth and videoHeight.
        binding.viewResolutionNumber.text = "$videoWidth" + "x" + videoHeight
    }

    // Shows the chosen preset resolution, or the custom width x height when custom is set
    fun updateResolutionLabel(selectPosition: String, w: String, h: String, custom: Boolean) {
        if (custom) binding.viewResolutionNumber.text = "$w" + "x" + "$h"
        val resolutionType: String? = selectPosition
        // Each preset branch writes its own key. A custom call passes "", which matches nothing,
        // so the custom text set above survives. Unlisted strings leave the label unchanged.
        when (resolutionType) {
            "960x540" -> binding.viewResolutionNumber.text = "960x540"
            "1280x720" -> binding.viewResolutionNumber.text = "1280x720"
            "1920x1080" -> binding.viewResolutionNumber.text = "1920x1080"
            "540x960" -> binding.viewResolutionNumber.text = "540x960"
            "720x1280" -> binding.viewResolutionNumber.text = "720x1280"
            "640x480" -> binding.viewResolutionNumber.text = "640x480"
            "320x240" -> binding.viewResolutionNumber.text = "320x240"
            "160x120" -> binding.viewResolutionNumber.text = "160x120"
            "480x640" -> binding.viewResolutionNumber.text = "480x640"
            "240x320" -> binding.viewResolutionNumber.text = "240x320"
            "1366x768" -> binding.viewResolutionNumber.text = "1366x768"
            "1600x1024" -> binding.viewResolutionNumber.text = "1600x1024"
            "800x800" -> binding.viewResolutionNumber.text = "800x800"
            "720x480" -> binding.viewResolutionNumber.text = "720x480"
            "480x720" -> binding.viewResolutionNumber.text = "480x720"
        }
    }

    fun startConversion() {
        showLoading("格式转换中...")
        val command: Array<String>
        // The amv branch writes into the app's external "video" directory with a local-time
        // yyyyMMdd_HHmmss prefix. It forces the avi muxer, copies the audio and ignores the
        // resolution label.
        if (targetFormat == "amv") {
            val s = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
            outputPath = "${getExternalFilesDir("video")!!.absolutePath}/${s}视频转格式.$targetFormat"
            val d = videoPath
            val builder = RxFFmpegCommandList().apply {
                append("-i").append(d)
                append("-f").append("avi")
                append("-vcodec").append("libx264")
                append("-acodec").append("copy")
                append("-preset").append("superfast")
                append(outputPath)
            }
            command = builder.build()
        } else {
            // Every other target goes to the path returned by saveVideoToDcim.
            outputPath = MediaInfoUtils.saveVideoToDcim(this, targetFormat!!, "格式转换")
            val sx = MediaInfoUtils.getFileExtension(videoPath!!)
            val d = videoPath!!
            val h = targetFormat!!
            val l = outputPath!!
            // "WxH" becomes "W:H" for the scale filter
            val s = binding.viewResolutionNumber.text.toString().replace("x", ":")
            val builder = RxFFmpegCommandList().apply {
                append("-i").append(d)
                // The mpeg target gets no scale filter, so it keeps the source size.
                if (h != "mpeg") {
                    append("-vf")
                    append("scale=$s")
                }
                // The source extension is checked before the target. An avi source converted to
                // mpeg therefore gets aac audio, not libmp3lame. Video is always re-encoded with
                // libx264.
                if (sx == "avi") {
                    append("-vcodec").append("libx264")
                    append("-acodec").append("aac")
                } else if (sx == "AVI") {
                    append("-vcodec").append("libx264")
                    append("-acodec").append("aac")
                } else if (h == "mpeg") {
                    append("-vcodec").append("libx264")
                    append("-acodec").append("libmp3lame")
                } else {
                    append("-vcodec").append("libx264")
                    append("-acodec").append("copy")
                }
                // Only 3gp names its muxer explicitly. Other targets rely on FFmpeg inferring the
                // container from the output file's extension, so the output path must be last.
                if (h == "3gp") {
                    append("-f")
                    append(h)
                }
                append(l)
            }
            command = builder.build()
        }
        // TagSubscriber is tagged "VIDEO_TAG_FORMAT", the same key ReviewCallback.onReview writes
        // to ConfigStore.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(TagSubscriber("VIDEO_TAG_FORMAT", object : TaskListener {
            override fun onFinish() {
                dismissLoading()
                MediaScanHelper(this@VideoFormatActivity, outputPath!!, SeekListener(14, this@VideoFormatActivity))
            }

            override fun onProgress(progress: Int) {
                // A progress of 42 shows the prefix followed by "42%".
                val str = "正在操作中..." + progress + '%'
                showLoading(str)
            }

            override fun onCancel() {}

            override fun onError(message: String) {
                dismissLoading()
            }
        }))
    }

    override fun onClose() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, the self-reposting updater would keep touching binding after the
        // activity is gone.
        progressHandler.removeCallbacks(progressUpdater)
    }

    override fun onPause() {
        super.onPause()
        // Pause playback and reset the play icon when leaving the screen
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        // Bounds are set to the drawable's minimum size so it draws at its intrinsic dimensions.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        binding.videoPlayer?.pause()
    }

    /**
     * Called by CustomResolutionDialog. The empty position plus custom=true makes
     * updateResolutionLabel show width x height.
     */
    override fun onResolutionConfirmed(width: String, height: String) {
        updateResolutionLabel("", width, height, true)
    }

    /**
     * Seeks only when the finger lifts, not on every progress change. This avoids repeated seeks
     * while dragging.
     */
    private fun SeekBarListener(videoFormatActivity: VideoFormatActivity) =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                videoFormatActivity.binding.videoPlayer!!.seekTo(seekBar.progress)
            }
        }

    /**
     * Handles RewardAdDialog choices. Loading an ad routes its result back to this activity's
     * onResult.
     */
    class ReviewCallback(
        private val activity: VideoFormatActivity
    ) : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }

        // Stores the remaining count, derived from MAX_TIMES, under the format task's key
        override fun onReview() {
            // If "MAX_TIMES" is 3, the stored value is 2. If the key is absent, it is 1.
            val remainingValue = (ConfigStore.getInt("MAX_TIMES") ?: 2) - 1
            ConfigStore.put(remainingValue, "VIDEO_TAG_FORMAT")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }
    /**
     * A preset goes straight to the label. Custom opens a dialog seeded with the source size, and
     * its answer arrives at onResolutionConfirmed.
     */
    class ResolutionCallback(
        private val activity: VideoFormatActivity
    ) : ResolutionDialog.Callback {

        override fun onPresetSelected(selectPosition: String) {
            activity.selectedResolution = selectPosition
            activity.updateResolutionLabel(selectPosition, "", "", false)
        }

        override fun onCustomSelected() {
            CustomResolutionDialog(
                activity,
                activity.videoWidth,
                activity.videoHeight,
                activity
            ).show()
        }
    }

    object ActivityStarter {
        /**
         * Puts the path under the "type" key that initData reads back.
         */
        fun start(context: BaseActivityKt<*>, videoPath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoFormatActivity::class.java)
            bundle.putString("type", videoPath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
