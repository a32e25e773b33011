/*
 * Plays a chosen video with a seek bar and a play/pause toggle, and writes a muted copy of it
 * through an FFmpeg run. The path arrives in initViews. initData then starts playback and, once
 * the player is prepared, starts the 500 ms ticker and sizes the seek bar to the duration.
 * Pressing save either runs clearAudio at once or, when the stored use count exceeds the limit,
 * opens the reward dialog. Its ReviewCallback either loads an ad, whose success reaches onResult
 * and then clearAudio, or lowers the stored count. onPause and onDestroy stop playback and the
 * ticker.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import android.util.Log
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoClearAudioBinding
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class VideoClearAudioActivity : BaseActivityKt<ActivityVideoClearAudioBinding>(),
    RewardVideoAdManager.IncentiveListener {

    /**
     * Read from the "type" extra in initViews; clearAudio dereferences it with !!, so it must be
     * non-null by the time saving starts.
     */
    var videoPath: String? = ""
    val defaultText = ""
    val logTag = "===VideoClearAudioActivity"
    /**
     * Formats millisecond positions as mm:ss; the UTC zone keeps the local offset out of the
     * result, so 75000 ms prints 01:15.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Created with the looper of the constructing thread, so the ticker runs on that thread.
     */
    val handler = Handler()

    // Refreshes the elapsed time and the progress bar every 500 ms while the video plays
    val progressTicker = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text =
                    timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            // Reposts itself whether or not the video plays, so it keeps running while paused
            // until onDestroy removes it.
            handler.postDelayed(this, 500)
        }
    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set just above; the final set lays content under the
        // transparent status bar and asks for dark status-bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        videoPath = intent.getStringExtra("type")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频消音")
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Duration is only known after preparation, so the ticker and the seek bar range start
        // here; a max in milliseconds lets the bar's progress go straight to seekTo.
        binding.videoPlayer.setOnPreparedListener {
            handler.postDelayed(progressTicker, 500)
            val duration = binding.videoPlayer.duration
            binding.endTime.text = timeFormat.format(duration)
            binding.prossBar.max = duration
        }
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Seeking only when the finger lifts avoids a seek for every drag step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.seekTo(seekBar.progress)
            }
        })
    }

    override fun initEvents() {
        // The icon shows the next action: ic_play while paused, ic_stop while playing.
        binding.viewPlays.setOnClickListener {
            if (binding.videoPlayer.isPlaying) {
                val drawable: Drawable = resources.getDrawable(R.mipmap.ic_play)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.viewPlays.setImageDrawable(drawable)
                binding.videoPlayer.pause()
            } else {
                val drawable: Drawable = resources.getDrawable(R.mipmap.ic_stop)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.viewPlays.setImageDrawable(drawable)
                binding.videoPlayer.start()
            }
        }
        binding.saveVideo.setOnClickListener {

            val map = HashMap<String, Any>()
            map["TYPE"] = "VIDEO_TAG_CLEARAUDIO"
            MobclickAgent.onEventObject(this@VideoClearAudioActivity, "EVENT_VIDEO_START", map)
            // A stored count above MAX_TIMES (2 when unset, and a missing count reads as 0)
            // requires the reward dialog; with the defaults, counts 0 to 2 save directly and 3
            // asks first.
            if ((ConfigStore.getInt("VIDEO_TAG_CLEARAUDIO") ?: 0) > (ConfigStore.getInt("MAX_TIMES") ?: 2)) {
                RewardAdDialog(this@VideoClearAudioActivity, getString(R.string.arg_res_0x7f1402b1), "VIDEO_TAG_CLEARAUDIO", ReviewCallback(this))
            } else {
                clearAudio()
            }
        }
    }

    fun clearAudio() {
        showLoading("视频正在处理中...")
        val savePath = MediaInfoUtils.saveVideoToDcim(this, "mp4", "视频消音")
        val commandList = RxFFmpegCommandList()
        val audioStreamSrc = String.format(Locale.getDefault(), "[0:v]boxblur=0:1[v1];" +
            "[0:a]volume=0f[a1]")
        // Builds ffmpeg -i <input> -af volume=0f <output>, so the audio filter scales the input's
        // volume to zero and the output path comes last.
        commandList.add("-i")
        commandList.add(videoPath!!)
        commandList.append("-af")
        commandList.append("volume=0f")
        commandList.add(savePath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
            .subscribe(TagSubscriber("VIDEO_TAG_CLEARAUDIO",
                object : TaskListener {
                    override fun onError(error: String) {
                        dismissLoading()
                    }

                    override fun onProgress(progress: Int) {
                        // Rewrites the loading text with the percentage, e.g. progress 42 appends
                        // 42%.
                        showLoading("视频正在处理中..." + progress + '%')
                    }

                    override fun onFinish() {
                        // The loading dialog is closed from the MediaScanHelper callback rather
                        // than directly here.
                        MediaScanHelper(this@VideoClearAudioActivity, savePath) {
                            dismissLoading()
                        }
                    }

                    override fun onCancel() {
                        dismissLoading()
                    }
                }))
    }

    /**
     * Reached from RewardVideoAdManager after onWatchAd; a successful ad starts the save and
     * raises the WATCH_TV_CLEARAUDIO counter by one, while a failure only logs the message.
     */
    override fun onResult(success: Boolean, message: String?, code: Int?) {
        if (success) {
            clearAudio()
            ConfigStore.put(CounterUtils.getCount("WATCH_TV_CLEARAUDIO") + 1,
                "WATCH_TV_CLEARAUDIO")
            val map = HashMap<String, Any>()
            map["TYPE"] = "VIDEO_TAG_CLEARAUDIO"
            MobclickAgent.onEventObject(this@VideoClearAudioActivity, "EVENT_WATCH_ADVERTE ", map)
        } else {
            Log.e(logTag, message)
        }
    }

    // Callback of the review dialog: loads the reward ad or records a finished review
    class ReviewCallback(val activity: VideoClearAudioActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            // The activity is passed for every argument; as a RewardVideoAdManager.IncentiveListener it receives the result in l.
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }

        /**
         * Stores MAX_TIMES minus one as the use count, so with the default 2 the count becomes 1
         * and the next save passes the check in initEvents without the dialog.
         */
        override fun onReview() {
            var needShowCount = ConfigStore.getInt("MAX_TIMES") ?: 2
            needShowCount -= 1
            ConfigStore.put(needShowCount, "VIDEO_TAG_CLEARAUDIO")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-reposting ticker, which otherwise keeps running and keeps a reference to
        // this activity.
        handler?.removeCallbacks(progressTicker)
    }

    override fun onPause() {
        super.onPause()
        // Pausing the player and showing ic_play here keeps the toggle consistent with the player
        // when the activity returns.
        val drawable: Drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause()
        }
    }

    companion object {
        @JvmField
        val ZERO_FLAG = 0
    }
}
