/*
 * Screen for trimming an audio file: it plays the file passed in the intent, lets the user pick a
 * start and end time, and then runs an FFmpeg command that either keeps the selected range or
 * removes it. startPlayback opens the MediaPlayer and sets endTime to the full duration. A 20 ms
 * runnable then pushes the play position through playbackHandler to the waveform view. The range
 * comes from the edit view listener or from TimeSettingDialog through onTimeSet. Saving goes
 * through checkVipAndCut, which spends a free use or asks for a reward ad whose onResult callback
 * starts cutAudio.
 */
package com.solvalin.videoextract.ui.audio

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.huawei.hms.videoeditor.ui.misc.AudioCutButtonListener
import com.huawei.hms.videoeditor.ui.misc.AudioCutClickListener
import com.huawei.hms.videoeditor.ui.misc.AudioCutFormatListener
import com.huawei.hms.videoeditor.ui.misc.AudioCutSpeedListener
import com.huawei.hms.videoeditor.ui.misc.AudioCutVolumeListener
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.huawei.hms.videoeditor.ui.misc.CollectionsBase
import com.huawei.hms.videoeditor.ui.misc.CompletionDispatcher
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.p.AudioCutRangeListener
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityAudioCutBinding
import com.solvalin.videoextract.tools.view.HintDialog
import com.solvalin.videoextract.tools.view.TimeSettingDialog
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

class AudioCutActivity : BaseActivityKt<ActivityAudioCutBinding>(),
    TimeSettingDialog.OnTimeSetListener, RewardVideoAdManager.IncentiveListener {

    /**
     * Fade lengths in whole seconds; cutAudio caps each nonzero value at segmentCount before
     * building the command.
     */
    @JvmField
    var fadeInSeconds: Int = 0
    @JvmField
    var fadeOutSeconds: Int = 0
    @JvmField
    var cutFlag = false
    /**
     * True when the selection is to be removed and the parts outside it kept; onResult reads it to
     * repeat the last mode.
     */
    var useEndOffset = false
    val tempFilePath = ""
    /**
     * Volume and speed multipliers; startPlayback applies them to the player and cutAudio puts
     * them into the FFmpeg command.
     */
    var volume = 1.0f
    var playbackSpeed = 1.0f
    /**
     * Selection bounds in milliseconds from the start of the file.
     */
    @JvmField
    var startTime = 0L
    @JvmField
    var endTime = 0L
    var outputPath = ""
    /**
     * Passed to MediaInfoUtils.saveAudioToMusic, so it decides the output container.
     */
    var outputExtension = ".mp3"
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var sourcePath: String? = null
    /**
     * Selected length counted in 2000 ms steps (10000 ms gives 5).
     */
    @JvmField
    var segmentCount = 0
    val hintDialog: HintDialog by lazy { HintDialog(this) }
    val timeSettingDialog: TimeSettingDialog by lazy { TimeSettingDialog(this, this) }

    /**
     * Main-thread handler that receives the playback position in msg.what and moves the edit view
     * cursor and the position label to it.
     */
    val playbackHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            binding.audioEditView.setCurrentPosition(msg.what)
            binding.tvCurrentPositionTime.text = AppLogger.formatTime(msg.what.toLong())
        }
    }

    /**
     * Runs again every 20 ms only while the player is playing, so once playback pauses or ends the
     * polling stops until startPlayback schedules it again.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            if (mediaPlayer?.isPlaying == true) {
                playbackHandler.sendEmptyMessage(mediaPlayer!!.currentPosition)
                playbackHandler.postDelayed(this, 20)
            }
        }
    }

    override fun initEvents() {
        binding.imStartAdd.setOnClickListener(AudioCutClickListener(this, 0))
        binding.imStartReduce.setOnClickListener(AudioCutClickListener(this, 4))
        binding.imEndAdd.setOnClickListener(AudioCutButtonListener(this, 3))
        binding.imEndReduce.setOnClickListener(AudioCutClickListener(this, 5))
        binding.imPlay.setOnClickListener(AudioCutButtonListener(this, 4))
        binding.viewSetStartTime.setOnClickListener(AudioCutClickListener(this, 6))
        binding.viewSetEndTime.setOnClickListener(AudioCutButtonListener(this, 5))
        binding.danChuAdd.setOnClickListener(AudioCutClickListener(this, 7))
        binding.danRuAdd.setOnClickListener(AudioCutButtonListener(this, 6))
        binding.danChuSub.setOnClickListener(AudioCutClickListener(this, 8))
        binding.danRuSub.setOnClickListener(AudioCutButtonListener(this, 0))
        binding.changeStartTime.setOnClickListener(AudioCutClickListener(this, 1))
        binding.changeEndTime.setOnClickListener(AudioCutButtonListener(this, 1))
        binding.viewDelete.setOnClickListener(AudioCutClickListener(this, 2))
        binding.viewSave.setOnClickListener(AudioCutButtonListener(this, 2))
        binding.viewCheck.setOnClickListener(AudioCutClickListener(this, 3))
        binding.rgFormat.setOnCheckedChangeListener(AudioCutFormatListener(this, 0))
    }

    override fun initViews() {
        val decor = window.decorView
        // The second systemUiVisibility assignment below replaces this one, so the window ends up
        // with LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The source audio path arrives in the "type" extra; startPlayback and the cut commands
        // read it.
        sourcePath = intent.getStringExtra("type")
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val toolbar: Toolbar = binding.viewToolbar
        setupToolbar(toolbar, "音频裁剪")
        // Starts playback before the range and seek bar listeners are attached, so endTime already
        // holds the file duration when they first fire.
        startPlayback()
        binding.audioEditView.setOnScrollListener(AudioCutRangeListener(this))
        binding.sbVoiceStep.setOnSeekBarChangeListener(AudioCutSpeedListener(this))
        binding.sbVolume.setOnSeekBarChangeListener(AudioCutVolumeListener(this))
    }

    fun computeSegmentCount() {
        // Integer division drops the remainder: 0 to 13500 ms gives 6.
        segmentCount = ((this.endTime - startTime) / 2000).toInt()
    }

    /**
     * Creates and synchronously prepares the player on the first call and only resumes a paused
     * player after that. Speed, volume and the completion listener are applied again on every
     * call. Each call also sets endTime to the full duration and restarts the progress polling.
     */
    fun startPlayback() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer!!.setDataSource(sourcePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hintDialog.binding.viewMsg.text = "文件错误"
                    hintDialog.show()
                }
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
            } else if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
            binding.imPlay.setImageResource(R.mipmap.ic_zt)
            mediaPlayer!!.playbackParams =
                mediaPlayer!!.playbackParams.setSpeed(playbackSpeed)
            mediaPlayer!!.setVolume(volume, volume)
            mediaPlayer!!.setOnCompletionListener(CompletionDispatcher(1, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.audioEditView.setDuration(mediaPlayer!!.duration)
        endTime = mediaPlayer!!.duration.toLong()
        mediaPlayer!!.duration
        updateTimeLabels()
        // Removing any pending runnable first keeps repeated calls from starting more than one
        // polling loop.
        playbackHandler.removeCallbacks(progressUpdater)
        playbackHandler.postDelayed(progressUpdater, 20)
    }

    /**
     * When flag is false, the range startTime to endTime is kept. When it is true, the range is
     * dropped and the audio before and after it is joined. The fades are clamped and the command
     * is built for that mode, then run through RxFFmpeg with a loading dialog that shows progress.
     */
    fun cutAudio(flag: Boolean) {
        useEndOffset = flag
        if (flag) {
            // In remove mode the kept length is the audio before start plus the audio after end.
            // With a 60000 ms file, start 10000 and end 40000 that is 40000 ms, so 20 steps.
            segmentCount = ((startTime + (mediaPlayer!!.duration - endTime)) / 2000).toInt()
        } else {
            segmentCount = ((endTime - startTime) / 2000).toInt()
        }
        // A fade longer than the kept audio is cut down to it. With fadeInSeconds 8 and
        // segmentCount 5, the fade becomes 5.
        if (fadeInSeconds != 0 && fadeInSeconds > segmentCount) {
            fadeInSeconds = segmentCount
        }
        if (fadeOutSeconds != 0 && fadeOutSeconds > segmentCount) {
            fadeOutSeconds = segmentCount
        }
        outputPath = MediaInfoUtils.saveAudioToMusic(this, outputExtension, "裁剪")
        val command: Array<String> = if (useEndOffset) {
            Log.e(
                "----", endTime.toString() + "*****" + mediaPlayer!!.duration.toLong()
                        + "*****" + tempFilePath
            )
            // A selection that runs to the end of the file leaves only 0 to startTime, so the
            // ordinary single-range command is enough.
            if (endTime == mediaPlayer!!.duration.toLong()) {
                CollectionsBase.buildCutCommand(
                    sourcePath, 0L, startTime,
                    fadeInSeconds, fadeOutSeconds, volume, playbackSpeed, outputPath
                )
            } else {
                // Keep the audio before and after the selection and join the two parts
                val totalMs = startTime + (mediaPlayer!!.duration.toLong() - endTime)
                val video = sourcePath!!
                val outFile = outputPath
                val fadeIn = fadeInSeconds
                val fadeOut = fadeOutSeconds
                val vol = volume
                val speed = playbackSpeed
                val sBefore = startTime
                val eAfter = endTime
                // Start of the fade-out in seconds on the joined audio before atempo runs. A kept
                // length of 30000 ms with a 3 s fade-out starts the fade at 27.0.
                val length = totalMs / 1000.0 - fadeOut
                // The same file is given as two inputs. Input 0 is trimmed to 0 to start and input
                // 1 to end through the duration, and each has its timestamps reset so concat can
                // join them.
                val filterA0 = "[0:a]atrim=0ms:${sBefore}ms,asetpts=PTS-STARTPTS[a0]"
                val filterA1 = "[1:a]atrim=${eAfter}ms:${mediaPlayer!!.duration.toLong()}ms,asetpts=PTS-STARTPTS[a1]"
                val volFilter = "[a2]volume=$vol[a3]"
                // The four branches differ only in which afade filters go between volume [a3] and
                // atempo. The final atempo has no output label, so ffmpeg takes its output as the
                // audio stream.
                val builder: String = if (fadeIn != 0 && fadeOut != 0) {
                    val fadeInFilter = "[a3]afade=t=in:ss=0:d=$fadeIn[a4]"
                    val fadeOutFilter = "[a4]afade=t=out:st=$length:d=$fadeOut[a5]"
                    "$filterA0;$filterA1;[a0][a1]concat=n=2:v=0:a=1[a2];$volFilter;$fadeInFilter;$fadeOutFilter;[a5]atempo=$speed"
                } else if (fadeIn != 0 && fadeOut == 0) {
                    val fadeInFilter = "[a3]afade=t=in:ss=0:d=$fadeIn[a4]"
                    "$filterA0;$filterA1;[a0][a1]concat=n=2:v=0:a=1[a2];$volFilter;$fadeInFilter;[a4]atempo=$speed"
                } else if (fadeIn == 0 && fadeOut != 0) {
                    val fadeOutFilter = "[a3]afade=t=out:st=$length:d=$fadeOut[a4]"
                    "$filterA0;$filterA1;[a0][a1]concat=n=2:v=0:a=1[a2];$volFilter;$fadeOutFilter;[a4]atempo=$speed"
                } else {
                    "$filterA0;$filterA1;[a0][a1]concat=n=2:v=0:a=1[a2];$volFilter;[a3]atempo=$speed"
                }
                RxFFmpegCommandList().apply {
                    add("-i")
                    add(video)
                    add("-i")
                    add(video)
                    add("-filter_complex")
                    add(builder)
                    // -vn drops any video stream so the output holds audio only.
                    add("-vn")
                    add("-preset")
                    add("superfast")
                    add(outFile)
                }.build()
            }
        } else {
            CollectionsBase.buildCutCommand(
                sourcePath, startTime, endTime,
                fadeInSeconds, fadeOutSeconds, volume, playbackSpeed, outputPath
            )
        }
        showLoading("正在转换中...1%")
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(
            TagSubscriber(
                "VIDEO_TAG_AUDIO_CUT",
                object : TaskListener {
                    override fun onCancel() {
                        dismissLoading()
                    }

                    override fun onError(errorMessage: String) {
                        dismissLoading()
                    }

                    // The loading dialog stays open until the media scan of the new file reports
                    // back.
                    override fun onFinish() {
                        MediaScanHelper(this@AudioCutActivity, outputPath) { dismissLoading() }
                    }

                    override fun onProgress(progress: Int) {
                        showLoading("音频正在处理中..." + progress + "%")
                    }
                })
        )
    }

    /**
     * A non-VIP user whose count for this tag has reached the maximum (2 when MAX_TIMES is unset)
     * gets the reward dialog instead of a cut. Otherwise the cut runs, unless the source extension
     * is flac or FLAC; those get a toast instead.
     */
    fun checkVipAndCut(checked: Boolean) {
        // The case-sensitive comparison means only the exact value "UserIsVip" counts as VIP, and
        // a missing value falls back to "UserNotLogin".
        val notVip = !ConfigStore.getString("LoginSatus", "UserNotLogin").equals(
            "UserIsVip",
            false
        )
        val reviewed = CounterUtils.getCount("VIDEO_TAG_AUDIO_CUT")
        val max = ConfigStore.getInt("MAX_TIMES")?.toInt() ?: 2
        // Free uses are spent: a non-VIP user has to watch an ad or leave a review first
        if (reviewed >= max && notVip) {
            RewardAdDialog(this, "WATCH_TV_AUDIO_CUT", "VIDEO_TAG_AUDIO_CUT", object :
                    RewardAdDialog.OnDiscussListener {
                    override fun onWatchAd() {
                        RewardVideoAdManager.loadAd(this@AudioCutActivity, this@AudioCutActivity, this@AudioCutActivity)
                    }

                    override fun onReview() {
                        // Writes MAX_TIMES minus one under the same tag string that the count
                        // check above reads.
                        ConfigStore.putInt(
                            (ConfigStore.getInt("MAX_TIMES") ?: 2) - 1, "VIDEO_TAG_AUDIO_CUT"
                        )
                        MobclickAgent.onEvent(
                            this@AudioCutActivity, "EVENT_REVIEW",
                            "EVENT_REVIEW"
                        )
                    }
                })
        } else {
            if (MediaInfoUtils.getFileExtension(sourcePath!!) != "flac" &&
                MediaInfoUtils.getFileExtension(sourcePath!!) != "FLAC"
            ) {
                this.cutAudio(checked)
            } else {
                // Reuses one shared Toast from ToastUtils, creating it only the first time, so
                // repeated taps update its text instead of stacking toasts.
                val toast = ToastUtils.toast
                if (toast == null) {
                    ToastUtils.toast =
                        Toast.makeText(this@AudioCutActivity, "暂不支持flac格式裁剪！", Toast.LENGTH_LONG)
                } else {
                    toast.setText("暂不支持flac格式裁剪！")
                }
                // Gravity 80 is Gravity.BOTTOM. The offset converts 64 dp to pixels with rounding,
                // so a density of 2.0 gives 128 px.
                ToastUtils.toast!!.setGravity(80, 0, (64.0f * this.resources.displayMetrics.density + 0.5f).toInt())
                ToastUtils.toast!!.show()
            }
        }
    }

    fun updateTimeLabels() {
        binding.tvStartTime.text = AppLogger.formatTime(startTime)
        // The selection length label shows end minus start, so it reads 0 while the two bounds are
        // equal.
        binding.tvSelectTime.text = AppLogger.formatTime(endTime - startTime)
        binding.tvEndTime.text = AppLogger.formatTime(endTime)
        binding.changeEndTime.text = AppLogger.formatTime(endTime)
        binding.changeStartTime.text = AppLogger.formatTime(startTime)
    }

    @Suppress("DEPRECATION")
    fun triggerVibration() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(20L)
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Called with a range set in TimeSettingDialog. It pauses playback and seeks to the new start,
     * so the next play begins at the selection.
     */
    override fun onTimeSet(start: Long, end: Long) {
        startTime = start
        endTime = end
        binding.audioEditView.setRange(startTime, endTime)
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                binding.imPlay.setImageResource(R.mipmap.ic_play)
                mediaPlayer!!.pause()
            }
            mediaPlayer!!.seekTo(startTime.toInt())
        }
        updateTimeLabels()
    }

    /**
     * After the reward ad succeeds, runs the cut with the mode last stored in useEndOffset and
     * raises the watched-ad count by one. A failure is only logged.
     */
    override fun onResult(success: Boolean, userId: String?, amount: Int?) {
        if (success) {
            cutAudio(useEndOffset)
            val watchCount: Int = CounterUtils.getCount("WATCH_TV_AUDIO_CUT")
            ConfigStore.putInt(watchCount + 1, "WATCH_TV_AUDIO_CUT")
            MobclickAgent.onEvent(this@AudioCutActivity, "EVENT_WATCH_ADVERTE ", "EVENT_WATCH_ADVERTE ")
        } else {
            Log.e("IncentiveTools:", userId + "_____" + amount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in some player states; catching it lets
                // release still run.
                mediaPlayer!!.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // Removing the runnable stops the polling loop from reading a player that has been
        // released.
        playbackHandler.removeCallbacks(progressUpdater)
        if (tempFilePath.isNotEmpty()) {
            val file = File(tempFilePath)
            if (file.exists() && file.isFile) {
                file.delete()
            }
        }
    }
}
