/*
 * Lets the user preview one video and re-encode it with FFmpeg using chosen video and audio
 * effects. initViews takes the path from the "type" intent extra and reads width, height and
 * duration with MediaMetadataRetriever. It then starts a Jzvd player and a 500 ms polling loop
 * that drives the time labels and seek bar. runVideoAdjust turns videoEffects, audioEffects, the
 * clip bounds and fixFrameRate into one FFmpeg command, runs it through RxFFmpeg, hands the output
 * to MediaScanHelper and then opens VideoDetailsActivity. In this class it is called only from
 * onResult after a successful reward result, and nothing here fills the effect lists or sets the
 * clip fields.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.SeekBar
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.VideoAdjustCheckListener
import com.huawei.hms.videoeditor.ui.misc.EffectSwitchListener
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.VideoAdjustClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoAdjustBinding
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The activity is itself the RewardVideoAdManager.IncentiveListener, so the reward outcome comes
 * back to onResult below.
 */
class VideoAdjustActivity : BaseActivityKt<ActivityVideoAdjustBinding>(), RewardVideoAdManager.IncentiveListener {

        companion object {
            const val DEFAULT_FLAG = 0

    }

    var videoWidth = 0
    var videoHeight = 0
    //视频总时长
    @JvmField
    var videoDuration: Long = 0
    @JvmField
    var clipStart: Long = 0
    @JvmField
    var clipEnd: Long = 0
    @JvmField
    var fixFrameRate = false
    var videoPath: String? = ""
    /**
     * Pattern mm:ss in UTC, so a millisecond count formats as elapsed time with no zone offset,
     * e.g. 95000 gives "01:35". Minutes wrap each hour, so 3725000 ms shows as "02:05".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Created on the thread that builds the activity and used to repeat progressUpdater.
     */
    val handler = Handler()
    @JvmField
    val videoEffects = ArrayList<String>()
    @JvmField
    val audioEffects = ArrayList<String>()
    @JvmField
    val effectList = ArrayList<String>()

    /**
     * Reward dialog callbacks: one path loads a reward ad for this activity, the other counts
     * reviews.
     */
    class ReviewCallback(private val activity: VideoAdjustActivity) : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }

        override fun onReview() {
            // The stored value is increased by one each time review is clicked.
            val count = CounterUtils.getCount("VIDEO_TAG_FORMAT")
            // The count is read through CounterUtils but written through ConfigStore under the
            // same key.
            ConfigStore.putInt(count + 1, "VIDEO_TAG_FORMAT")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }

    override fun initEvents() {
        // The two VideoAdjustClickListener ids (0 and 1) tell the player start button apart from
        // the save button.
        binding.videoPlayer.startButton.setOnClickListener(VideoAdjustClickListener(this, 0))
        binding.viewPlays.setOnClickListener(ClickDispatcher(29,this))
        binding.saveCutSizeVideo.setOnClickListener(VideoAdjustClickListener(this, 1))
        // Every switch gets a listener that holds the activity and a small int. The same int
        // appears in both listener classes, so only the class and int together identify a switch.
        binding.viewVideoMh.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 3))
        binding.viewVideoSf.setOnCheckedChangeListener(EffectSwitchListener(this, 3))
        binding.viewVideoMf.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 4))
        binding.viewVideoKf.setOnCheckedChangeListener(EffectSwitchListener(this, 4))
        binding.viewVideoDx.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 5))
        binding.viewVideoFz.setOnCheckedChangeListener(EffectSwitchListener(this, 5))
        binding.viewVideoQx.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 6))
        binding.viewVideoRh.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 0))
        binding.viewVideoQcsy.setOnCheckedChangeListener(EffectSwitchListener(this, 0))
        binding.viewVideoQtqw.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 1))
        binding.viewVideoLd.setOnCheckedChangeListener(EffectSwitchListener(this, 1))
        binding.viewVideoZl.setOnCheckedChangeListener(VideoAdjustCheckListener(this, 2))
        binding.viewVideoMl.setOnCheckedChangeListener(EffectSwitchListener(this, 2))
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        // This second assignment replaces the first, so the flags that take effect are
        // layout-fullscreen plus light status bar; LAYOUT_STABLE is dropped.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        videoPath = intent.getStringExtra("type")

        // If the retriever throws, width, height and duration keep their
        // previous values, 0 on first start.
        try {
            val retr = MediaMetadataRetriever()
            retr.setDataSource(videoPath)
            val width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            // Missing metadata makes the !! throw, and parse errors also throw; either one jumps
            // to the catch, and any fields set before that point keep their new values.
            videoWidth = Integer.parseInt(width!!)
            val height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            videoHeight = Integer.parseInt(height!!)
            //获取视频总时长
            val duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            videoDuration = duration!!.toLong()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding.videoPlayer!!.setUp(videoPath, "")
            binding.videoPlayer.fullscreenButton.visibility = View.GONE
            binding.videoPlayer.progressBar.visibility = View.GONE
            binding.videoPlayer.currentTimeTextView.visibility = View.GONE
            binding.videoPlayer.totalTimeTextView.visibility = View.GONE
            Glide.with(this).load(videoPath).into(binding.videoPlayer.posterImageView)
            // Turned off before startVideo so playback starts from the beginning and not from a
            // stored position.
            Jzvd.SAVE_PROGRESS = false
            binding.videoPlayer.startVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //开始时间默认00:00
        binding.startTime.text = "00:00"
        // Starts the polling loop; progressUpdater reposts itself, and only onDestroy stops it.
        handler.post(progressUpdater)
    }

    override fun initData() {
        setupToolbar(binding.toolbar!!,"视频调整")
    }

    /**
     * Builds one -filter_complex graph. Each effect at list index i reads label [vi] (or [0:v]
     * when i is 0) and writes [v(i+1)], and formatVStr keeps the last label for -map. Example:
     * ["mohu","fanzhuan"] gives "[0:v]boxblur=3:1[v1];[v1]hflip[v2];" with formatVStr "[v2]".
     * Labels follow list position, so for the chain to connect, each entry must match one of the
     * branches.
     */
    @SuppressLint("CheckResult")
    fun runVideoAdjust() {
        //拼接视频特效
        var formatVStr = ""
        var formatFilterStr = ""
        for (i in videoEffects.indices) {
            if (videoEffects[i] == "mohu") {
                if (i == 0) {
                    formatFilterStr += "[0:v]boxblur=3:1[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]boxblur=3:1[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "manfang") {
                if (i == 0) {
                    formatFilterStr += "[0:v]setpts=1.2*PTS[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]setpts=1.2*PTS[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "kuaifang") {
                if (i == 0) {
                    formatFilterStr += "[0:v]setpts=0.8*PTS[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]setpts=0.8*PTS[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "daoxu") {
                if (i == 0) {
                    formatFilterStr += "[0:v]reverse[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]reverse[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "fanzhuan") {
                if (i == 0) {
                    formatFilterStr += "[0:v]hflip[v1];"
                    formatVStr += "[v1]"
                } else {

                    formatFilterStr += "[v" + i + "]hflip[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }

            }

            if (videoEffects[i] == "qingxi01") {
                if (i == 0) {
                    formatFilterStr += "[0:v]delogo=x=1:y=1:w=200:h=100[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]delogo=x=1:y=1:w=200:h=100[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "qingxi02") {
                if (i == 0) {
                    // Places the delogo box against the bottom-right corner. For 1920x1080 this
                    // gives x=1720, y=980, w=199, h=99.
                    formatFilterStr += "[0:v]delogo=x=" + (videoWidth - 200) + ":y=" + (videoHeight - 100) + ":w=199:h=99[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]delogo=x=" + (videoWidth - 200) + ":y=" + (videoHeight - 100) + ":w=199:h=99[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "ruihua") {
                if (i == 0) {
                    formatFilterStr += "[0:v]unsharp[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]unsharp[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }

            if (videoEffects[i] == "liangdu") {
                if (i == 0) {
                    formatFilterStr += "[0:v]hue=b=3[v1];"
                    formatVStr += "[v1]"
                } else {
                    formatFilterStr += "[v" + i + "]hue=b=3[v" + (i + 1) + "];"
                    formatVStr = "[v" + (i + 1) + "]"
                }
            }
        }
        // No key matched, so the filter string is still empty here. A zero-radius boxblur is used
        // so there is always a [v1] label to map.
        if (formatVStr.isEmpty()) {
            formatFilterStr = "[0:v]boxblur=0:1[v1];"
            formatVStr = "[v1]"
        }

        //拼接音频特效
        var formatAStr = ""
        // Audio effects follow the same chaining rule with their own labels ([0:a], [a1], [a2]…)
        // and are appended to the same filter string after the video part.
        for (i in audioEffects.indices) {
            if (audioEffects[i] == "manfang") {
                if (i == 0) {
                    formatFilterStr += "[0:a]atempo=0.8[a1];"
                    formatAStr += "[a1]"
                } else {
                    formatFilterStr += "[a" + i + "]atempo=0.8[a" + (i + 1) + "];"
                    formatAStr = "[a" + (i + 1) + "]"
                }
            }
            if (audioEffects[i] == "kuaifang") {
                if (i == 0) {
                    formatFilterStr += "[0:a]atempo=1.2[a1];"
                    formatAStr += "[a1]"
                } else {
                    formatFilterStr += "[a" + i + "]atempo=1.2[a" + (i + 1) + "];"
                    formatAStr = "[a" + (i + 1) + "]"
                }
            }
            if (audioEffects[i] == "daoxu") {
                if (i == 0) {
                    formatFilterStr += "[0:a]areverse[a1];"
                    formatAStr += "[a1]"
                } else {
                    formatFilterStr += "[a" + i + "]areverse[a" + (i + 1) + "];"
                    formatAStr = "[a" + (i + 1) + "]"
                }
            }
            if (audioEffects[i] == "jingyin") {
                if (i == 0) {
                    formatFilterStr += "[0:a]volume=0f[a1];"
                    formatAStr += "[a1]"
                } else {

                    formatFilterStr += "[a" + i + "]volume=0f[a" + (i + 1) + "];"
                    formatAStr = "[a" + (i + 1) + "]"
                }
            }
        }
        // As with video, a volume=1 pass-through makes sure an [a1] label exists to map when no
        // audio key matched.
        if (formatAStr.isEmpty()) {
            formatFilterStr += "[0:a]volume=1[a1];"
            formatAStr += "[a1]"
        }

        //剔除formatFilterStr最后一个;符号
        formatFilterStr = formatFilterStr.substring(0, formatFilterStr.length - 1)
        Log.i("=====", "formatStr:$formatFilterStr   formatVStr:$formatVStr   formatAStr:$formatAStr")
        showLoading("视频正在处理中...")
        //生成目标文件
        var extractPath = MediaInfoUtils.saveVideoToDcim(this, "mp4", "视频调整")
        // Formatting with no arguments returns the text unchanged, since none of the filter pieces
        // contains a '%'.
        val command = String.format(Locale.getDefault(), formatFilterStr)

        val commandlist = RxFFmpegCommandList()
        // Because -ss and -t come before -i, they apply to the input. Example: clipStart 1500 and
        // clipEnd 6200 give "-ss 1 -t 4", because 4700/1000 truncates. A clip that starts at 0
        // skips both options.
        if (clipStart > 0 && clipEnd > 0) {
            //从第几秒开始
            commandlist.append("-ss")
            commandlist.append("" + clipStart / 1000) //START TIME
            commandlist.append("-t")
            commandlist.append("" + (clipEnd - clipStart) / 1000) //CLIP DUATION
        }
        commandlist.append("-i")
        commandlist.append(videoPath) //INPUT FILE
        // Always true after the defaults above, so every run re-encodes with libx264 and aac.
        if (formatFilterStr.isNotEmpty()) {
            commandlist.append("-filter_complex")
            commandlist.append(command)
            commandlist.append("-vcodec")
            commandlist.append("libx264")
            commandlist.add("-acodec")
            commandlist.add("aac")
        }
        // Both maps are always added, so the output has exactly the final video and audio labels.
        // Streams that the graph does not map are left out.
        if (formatVStr.isNotEmpty()) {
            commandlist.add("-map")
            commandlist.add(formatVStr)
        }
        if (formatAStr.isNotEmpty()) {
            commandlist.add("-map")
            commandlist.add(formatAStr)
        }
        if (fixFrameRate) {
            commandlist.add("-r")
            commandlist.add("30")
        }
        // The output path must be the last argument.
        commandlist.append(extractPath) //OUTPUT FILE
        val cmds = commandlist.build()
        val callback = object : TaskListener {
            // Called repeatedly while FFmpeg runs; each call replaces the loading text with the
            // current percentage.
            override fun onProgress(progress: Int) {
                val info = "视频正在处理中..." + progress + "%"
                showLoading(info)
            }

            // The file is passed to MediaScanHelper before the details screen opens; this activity
            // finishes only after that processing reports back.
            override fun onFinish() {
                MediaScanHelper(this@VideoAdjustActivity, extractPath, object : MediaScanHelper.ScanCallback {
                    override fun onFinished() {
                        dismissLoading()
                        //生成完毕
                        VideoDetailsActivity.IntentLauncher.launch(this@VideoAdjustActivity, extractPath)
                        this@VideoAdjustActivity.finish()
                    }
                })
            }

            // Cancel and error both only close the loading dialog. The activity stays open, and no
            // output is scanned or opened.
            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(message: String) {
                dismissLoading()
            }
        }
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmds)
            .subscribe(TagSubscriber("VIDEO_TAG_ADJUST", callback))
    }

    /**
     * On success the adjustment runs before the analytics event is sent and the watch counter is
     * increased. A failure with no message is ignored.
     */
    override fun onResult(success: Boolean, errorMsg: String?, rewardValue: Int?) {
        if (success) {
            runVideoAdjust()
            val event = HashMap<String, Any>()
            event["TYPE"] = "VIDEO_TAG_FORMAT"
            // The event name ends with a space, and that space is part of the key the analytics
            // service receives.
            MobclickAgent.onEventObject(this, "EVENT_WATCH_ADVERTE ", event);

            val count = CounterUtils.getCount("WATCH_TV_ADJUST")
            ConfigStore.putInt(count + 1, "WATCH_TV_ADJUST")
        } else if (errorMsg != null) {
            Log.e("===VideoAdjustActivity", errorMsg)
        }
    }

    @SuppressLint("SetTextI18n")
    val progressUpdater = object : Runnable {
        override fun run() {
            var isPlaying: Boolean
            // mediaInterface may not be usable before playback starts, so any exception while
            // querying it counts as not playing.
            try {
                isPlaying = binding.videoPlayer.mediaInterface.isPlaying
            } catch (ex: Exception) {
                isPlaying = false
            }

            if (isPlaying) {
                // "00:00" works as a not-yet-filled marker, so the total time label and the bar
                // maximum are set once from the player's duration in milliseconds.
                if (binding.endTime!!.text == "00:00") {
                    binding.endTime!!.text =
                        timeFormat.format(binding.videoPlayer.duration)
                    binding.prossBar.max = binding.videoPlayer.duration.toInt()
                }
                binding.startTime.text =
                    timeFormat.format(binding.videoPlayer.mediaInterface.currentPosition)
                // The bar works in milliseconds because its max is the duration, so progress can
                // go straight to seekTo.
                binding.prossBar.progress =
                    binding.videoPlayer.mediaInterface.currentPosition.toInt()
            }
            // A new listener is set on every tick and replaces the previous one. The seek happens
            // only when the user releases the thumb, not during the drag.
            binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.videoPlayer.mediaInterface.seekTo(seekBar.progress.toLong())
                }
            })

            // Reposting this runnable keeps the loop alive. onDestroy removes it to stop it.
            handler.postDelayed(this, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // Removing the pending runnable stops the loop from touching the binding after
            // destruction.
            handler.removeCallbacks(progressUpdater)
        }
        if (binding.videoPlayer != null) {
            // Releases every Jzvd player, not only this one.
            Jzvd.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()

        // On pause the play-control image is switched back to the play icon. setBounds gives the
        // drawable its natural size.
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)


        if (binding.videoPlayer != null) {
            // Lets Jzvd pause the current player when the activity leaves the foreground.
            Jzvd.goOnPlayOnPause()
        }
    }
}
