/*
 * Shows the video whose path arrives in the "type" intent extra, with a position label and seek
 * bar, and extracts its audio into an mp3 with FFmpeg. Extraction starts from onResult once the
 * incentive listener reports success. ExtractAudioCallback can trigger that by loading a reward
 * video ad. Each success also increments a stored counter. A banner ad is loaded only for non-VIP
 * users when adverts are switched on in ConfigStore. The handler and progressRunnable share the
 * VideoView position; onDestroy removes pending runs of the runnable.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.ActivityPreparedListener
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoExtractaudioBinding
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Plays the video passed in the intent and extracts its audio track to an mp3 through FFmpeg; also
 * receives the RewardVideoAdManager.IncentiveListener result through l().
 */
class VideoExtractAudioActivity : BaseActivityKt<ActivityVideoExtractaudioBinding>(),
    RewardVideoAdManager.IncentiveListener {
    companion object {
        const val DEFAULT_INT = 0
    }

    var videoPath = ""

    /**
     * Formatting in UTC keeps the local zone offset out of a millisecond position, so 75000 ms
     * shows as "01:15". Hours are not shown, so 3661000 ms also shows as "01:01".
     */
    @SuppressLint("SimpleDateFormat")
    @JvmField
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val handler = Handler()
    @JvmField
    val progressRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val videoView = binding.videoPlayer
            if (videoView.isPlaying) {
                binding.startTime.text = timeFormat.format(videoView.currentPosition)
                binding.prossBar.progress = videoView.currentPosition
            }

            // Seek the video when the user releases the seek bar
            binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Nothing to do here
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    videoView.seekTo(seekBar.progress)
                }
            })

            handler.postDelayed(this, 500) // Update every 500ms
        }
    }

    override fun initEvents() {

    }

    override fun initViews() {
        val decorView = window.decorView
        // The second systemUiVisibility assignment below replaces this one. The final flags are
        // fullscreen layout plus a light status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val window = this.window
        //设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        // 设置字体颜色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The "type" extra carries the file path here. When it is absent, videoPath stays empty.
        val mediaType = intent.getStringExtra("type")
        if(mediaType!=null) {
            videoPath = mediaType
        }

        File(videoPath).length()
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        binding.videoPlayer.setOnPreparedListener(ActivityPreparedListener(this, 1))

        // Retrieve the video duration
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val durationValue = retriever.extractMetadata(9)
            // Skipped when the file has no duration metadata, so the ad setup below still runs.
            durationValue?.toLong()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // This is true for anyone who is not "UserIsVip", including the "UserNotLogin" default
        // when nothing is stored. Together with showAdvert, it gates the banner.
        val loginStatus = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        val isAdOpen = ConfigStore.getBoolean("showAdvert", false)!!
        if (isAdOpen && loginStatus) {
            BannerAdHelper.loadBanner(this,this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar,"音频提取")
        binding.viewPlays.setOnClickListener(VideoPlaybackClickListener(this,1))
        binding.saveVideo.setOnClickListener(ToolScreenClickListener(this,3))
    }

    /**
     * The mp3 extension of audioPath lets FFmpeg choose the output format. The -vn option drops
     * the video stream. The command runs asynchronously, and the subscriber receives its progress
     * and result under the "VIDEO_TAG_EXTRACTAUDIO" tag.
     */
    fun extractAudio() {
        showLoading("正在操作中...")
        val audioPath = MediaInfoUtils.saveAudioToMusic(this, ".mp3", "音频提取")
        val srcPath = videoPath
        val requst = RxFFmpegCommandList().apply {
            add("-i");
            add(srcPath);
            add("-vn");
            add("-vcodec");
            add("copy");
            append("-preset");
            append("superfast");
            add(audioPath);
        }.build()
        RxFFmpegInvoke.getInstance().runCommandRxJava(requst).
        subscribe(TagSubscriber("VIDEO_TAG_EXTRACTAUDIO", com.huawei.hms.videoeditor.ui.misc.ExtractAudioCallback(this,audioPath)))
    }

    /**
     * On success, extraction is started and the counter is bumped right away, without waiting for
     * FFmpeg to finish. A missing counter counts as 0, so the first success stores 1.
     */
    override fun onResult(success: Boolean, msg: String?, type: Int?) {
        if (success) {
            extractAudio()
            val currTime = ConfigStore.getInt("WATCH_TV_EXTRACTAUDIO")
            ConfigStore.put((currTime ?: 0) + 1, "WATCH_TV_EXTRACTAUDIO")
        } else {
            msg?.let { Log.e("===VideoExtractAudioActivity", it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressRunnable)
    }

    override fun onPause() {
        super.onPause()
        val videoView = binding.videoPlayer
        if (videoView.isPlaying ) {
            // The icon is switched back to play so the button matches the paused state.
            binding.viewPlays.setImageResource(R.mipmap.ic_play)
            videoView.pause()
        }
    }

    /**
     * This is the listener for RewardAdDialog's two choices. Watching an ad passes this activity,
     * which implements IncentiveListener, to RewardVideoAdManager.loadAd. Reviewing stores
     * MAX_TIMES minus one under "VIDEO_TAG_EXTRACTAUDIO", so the default of 2 stores 1. It also
     * logs an analytics event.
     */
    class ExtractAudioCallback(val activity: VideoExtractAudioActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity,activity)
        }

        override fun onReview() {
            val number = ConfigStore.getInt("MAX_TIMES") ?: 2
            ConfigStore.put(number - 1, "VIDEO_TAG_EXTRACTAUDIO")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }
}
