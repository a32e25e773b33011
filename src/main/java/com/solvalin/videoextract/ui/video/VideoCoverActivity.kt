/*
 * Lets the user pick a new cover for a video: it plays the video passed in the "type" extra, with
 * a LoopingPreparedListener attached, and shows a rounded-corner thumbnail that is swapped for the
 * image returned through onActivityResult. A ProgressTicker on the activity's handler mirrors the
 * playback position into a time label and a seek bar, and releasing the bar seeks the player. The
 * lifecycle methods pause and resume playback. onDestroy stops the ticker and hands the returned
 * cover file name to the MediaInfoUtils cleanup calls.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.LoopingPreparedListener
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.VideoCoverClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoCoverBinding
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 视频封面修改
 */
class VideoCoverActivity : BaseActivityKt<ActivityVideoCoverBinding>() {

    /**
     * Written from the "type" intent extra in initViews and read by Glide in initData, so it holds
     * the video path there only if initViews ran first.
     */
    @JvmField
    var videoPath: String? = ""
    /**
     * Set from the "path" extra of a 9999 result; stays empty until a cover is returned.
     */
    @JvmField
    var coverPath: String? = ""
    /**
     * Filled from the "file" extra together with coverPath; onDestroy does cleanup only when it is
     * non-null and non-empty.
     */
    var coverFileName: String? = ""
    /**
     * Formats a millisecond position as minutes and seconds; UTC keeps the local offset out, so
     * 75000 ms shows "01:15", and minutes wrap at the hour, so 3725000 ms shows "02:05".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Created without a looper argument, so it posts to the thread that built the activity, where
     * views may be touched.
     */
    val handler = Handler()
    /**
     * Kept as one instance so onDestroy can remove exactly the callbacks it posts.
     */
    val progressTicker = ProgressTicker()

    /**
     * 进度条刷新
     */
    inner class ProgressTicker : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Updates only while playing, so a paused player keeps its last shown position.
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                // Progress is in milliseconds, the same unit onStopTrackingTouch hands back to
                // seekTo.
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            // Reposts itself whether or not the video is playing, so the loop keeps running every
            // 500 ms until onDestroy removes it.
            handler.postDelayed(this, 500)
        }
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(VideoCoverClickListener(this, 0))
        binding.btnVideo.setOnClickListener(ToolScreenClickListener(this, 2))
        binding.btnImage.setOnClickListener(VideoCoverClickListener(this, 1))
    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the one two lines up, so the flags in force are a light status
        // bar with a fullscreen layout, and LAYOUT_STABLE is dropped.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        videoPath = intent.getStringExtra("type")
        // Failures to set or start the video are only printed, and the screen stays open.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoPlayer.setOnPreparedListener(LoopingPreparedListener(this, 3))
        binding.actionExport.setOnClickListener(VideoCoverClickListener(this, 2))
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "修改封面")

        val requestOptions =
            RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(10)
            )
        // Glide decodes a frame from the video file as the first cover preview, center-cropped and
        // then rounded with a 10 px radius.
        Glide.with(this).load(videoPath).apply(requestOptions).into(binding.ivCover)

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Seeks only when the finger lifts, so dragging does not issue a seek for each
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.seekTo(seekBar.progress)
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 9999 request with a 9999 result carries a cover, and data must be non-null
        // here.
        if (requestCode == 9999
            && resultCode == 9999
        ) {
            coverPath = data!!.getStringExtra("path")
            coverFileName = data.getStringExtra("file")
            val requestOptions =
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(10)
                )
            // Replaces the video-frame preview with the chosen image, using the same crop and
            // rounding.
            Glide.with(this).load(coverPath).apply(requestOptions).into(binding.ivCover)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so it no longer posts against a destroyed activity.
        handler.removeCallbacks(progressTicker)
        // Cleanup is skipped when no cover came back, whether the name is null or empty.
        if (coverFileName != null && coverFileName!!.isNotEmpty()) {
            MediaInfoUtils.clearDirectory(coverFileName)
            MediaInfoUtils.deleteVideoFromMediaStore(this, coverFileName.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Switches the play control to its play icon, sized to the drawable's minimum size, to
        // match the paused player.
        val drawable = resources.getDrawable(R.mipmap.ic_play_white)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        binding.videoPlayer.pause()
        binding.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        if (binding.videoPlayer != null) {
            // Resumes playback when the user returns to the activity after onPause paused it.
            binding.videoPlayer.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
