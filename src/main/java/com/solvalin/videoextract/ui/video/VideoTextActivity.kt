/*
 * Shows details for one video and extracts its audio track with RxFFmpeg into a new music file.
 * Starter.start opens the screen with the video path in the "type" extra. initViews picks the
 * first matching media record, and initData binds its thumbnail, name, duration, size and date.
 * Clicks are handed to external listener classes with codes. ExportCallback handles the reward-ad
 * dialog: a completed ad raises the "VIDEO_TAG_URL_TEXT_WT" count by one and then calls
 * extractAudio. The audio file written by extractAudio is deleted again in onDestroy.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.VideoTextProgressCallback
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.huawei.hms.videoeditor.ui.misc.MediaLoader
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.TextActionClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoTextClickListener
import com.huawei.hms.videoeditor.ui.misc.WordClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoTextBinding
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Date

class VideoTextActivity : BaseActivityKt<ActivityVideoTextBinding>() {

    companion object {
        @JvmField
        val initialValue = 0
    }

    var videoPath = ""
    /**
     * Stays empty until extractAudio runs, and onDestroy uses that to decide whether there is a
     * file to delete.
     */
    var audioPath = ""
    /**
     * An empty default lets initData still bind text and images when the query returns no rows.
     */
    private var mediaInfo=_MediaInfo()

    override fun initEvents() {
        binding.viewSubmit.setOnClickListener(TextActionClickListener(this, 0))
        binding.llVideo.setOnClickListener(VideoTextClickListener(this, 0))
        binding.rlVoiceSave.setOnClickListener(TextActionClickListener(this, 1))
        binding.rlTxt.setOnClickListener(VideoTextClickListener(this, 1))
        binding.rlWord.setOnClickListener(WordClickListener(1))

    }

    override fun initViews() {
        // The !! operator throws if the activity is opened without the "type" extra.
        videoPath=intent.getStringExtra("type")!!

        Log.i("====","mVideoPath:"+videoPath)

        val projection = MediaLoader.PROJECTION
        // Only the first matching record is used.
        val videoMediaInfo =  MediaLoader.queryVideosInDir(this, videoPath)
        if (videoMediaInfo.isNotEmpty()) {
            mediaInfo = videoMediaInfo[0]
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "文案提取")
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.systemUiVisibility = option
        window.statusBarColor= Color.TRANSPARENT
        //设置状态栏黑色字体
        val changeColor = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.decorView.systemUiVisibility = changeColor

        // The thumbnail is center-cropped with 10 px rounded corners, and the video icon stands in
        // while it loads or if loading fails.
        Glide.with(this)
            .load(mediaInfo.url)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
            .placeholder(R.mipmap.icon_video)
            .error(R.mipmap.icon_video).into(binding.iconVideo)
        binding.tvName.text = mediaInfo.displayName
        // Joins the duration, the human-readable size and the last-modified date (yyyy/MM/dd,
        // device time zone) with two spaces between each.
        binding.tvTime.text =
            "${AppLogger.formatTime(mediaInfo.duration)}" + "  " + "${
                Formatter.formatFileSize(
                    this,
                    mediaInfo.size
                )
            }" + "  " + "${
                SimpleDateFormat("yyyy/MM/dd").format(
                    Date(
                        mediaInfo.lastModified
                    )
                )
            }"
    }

    fun extractAudio() {
        showLoading("视频正在处理中...")
        // The target path is kept in audioPath so onDestroy can later remove the file and its
        // media-store entry.
        audioPath = MediaInfoUtils.saveAudioToMusic(this, ".mp3","音频提取")
        // The arguments follow ffmpeg order: input first, then -vn to drop the video stream, then
        // the options, with the output path added last.
        val cmd = RxFFmpegCommandList().apply {
            add("-i")
            add(videoPath)
            add("-vn")
            add("-vcodec")
            add("copy")
            append("-preset")
            append("superfast")
            add(audioPath)
        }
        val call = cmd.build()
        val ta = VideoTextProgressCallback(this)
        // Progress and results are reported through the tagged subscriber to the
        // VideoTextProgressCallback that holds this activity.
        RxFFmpegInvoke.getInstance().runCommandRxJava(call).subscribe(TagSubscriber("VIDEO_TAG_EXTRACTAUDIO", ta))
    }

    inner class ExportCallback : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(this@VideoTextActivity, this@VideoTextActivity, ExportResultListener())
        }

        override fun onReview() {
            // The stored MAX_TIMES value is read, falling back to 2 when missing. One less is
            // written under "VIDEO_TAG_URL_TEXT_WT", so a value of 2 stores 1. putInt takes the
            // value first and the key second.
            val c = ConfigStore.getInt("MAX_TIMES") ?: 2
            ConfigStore.putInt(c - 1, "VIDEO_TAG_URL_TEXT_WT")
        }
        inner class ExportResultListener : RewardVideoAdManager.IncentiveListener {
            override fun onResult(success: Boolean, error: String?, code: Int?) {
                if (success) {
                    // The count is read through CounterUtils and written back one higher, for
                    // example 3 becomes 4, and only then does extraction start.
                    val id = CounterUtils.getCount("VIDEO_TAG_URL_TEXT_WT")
                    ConfigStore.putInt(id + 1, "VIDEO_TAG_URL_TEXT_WT")
                    extractAudio()
                }
            }
        }
    }

    object Starter {
        /**
         * The path goes under "type", the key initViews reads, and a null path leaves that extra
         * null, which would fail its !! check.
         */
        fun start(context: BaseActivityKt<*>, videoPath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoTextActivity::class.java)
            bundle.putString("type", videoPath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleans up only when an extraction was started, removing both the file and its
        // media-store record.
        if (audioPath.length > 0) {
            MediaInfoUtils.deleteFile(audioPath)
            MediaInfoUtils.deleteAudioFromMediaStore(this, audioPath)
        }
    }
}
