/*
 * Plays a video, lets the user pick a music file and two volumes, and mixes that music into the
 * video's sound with FFmpeg, saving the result as a new mp4. initViews loads the video from the
 * "type" extra, onActivityResult takes the chosen music path, and mergeAudio builds and runs the
 * FFmpeg command while its progress updates the loading dialog. When FFmpeg finishes, a media scan
 * runs and MergeFinishCallback opens the details screen for the new file and closes this one. A
 * reward-ad listener can also start the merge after a successful ad.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.huawei.hms.videoeditor.ui.misc.AddAudioPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.AddAudioPreparedListener
import com.huawei.hms.videoeditor.ui.misc.AddAudioClickListener
import com.huawei.hms.videoeditor.ui.misc.ResultHolder
import com.huawei.hms.videoeditor.ui.misc.VideoAddAudioCompletionListener
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoAddAudioBinding
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>() {

    /**
     * Playback position in milliseconds, stored in onPause and sought back to in onRestart.
     */
    var savedPosition = 0
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var hasAudioTrack = false
    var videoPath: String? = ""
    /**
     * Formats milliseconds as minutes:seconds. UTC keeps the local offset out of the result, so
     * 75000 gives "01:15". Minutes wrap at an hour, so 3700000 gives "01:40".
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Two listener classes serve three views each, told apart only by the index passed in.
     */
    override fun initEvents() {
        binding.viewPlays.setOnClickListener(AddAudioPlaybackClickListener(this, 0))
        binding.viewHt.setOnClickListener(AddAudioClickListener(this, 0))
        binding.viewCheck.setOnClickListener(AddAudioPlaybackClickListener(this, 1))
        binding.imAddAudio.setOnClickListener(AddAudioClickListener(this, 1))
        binding.imAudioSet.setOnClickListener(AddAudioPlaybackClickListener(this, 2))
        binding.saveVideoAddAuido.setOnClickListener(AddAudioClickListener(this, 2))
    }

    /**
     * 播放进度更新
     */
    val handler = Handler()
    /**
     * Once posted, it copies the playing position into the time label and seek bar, then posts
     * itself again.
     */
    val progressTicker: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            // The seek listener is set again on every tick. The video only seeks when the finger
            // lifts, so dragging does not jump the video on every step.
            binding.prossBar.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        binding.videoPlayer.seekTo(seekBar.progress)
                    }
                }
            )
            // Repeats every 500 ms until onDestroy removes the callback.
            handler.postDelayed(this, 500)
        }
    }

    //      配乐路径
    @JvmField
    var audioPath: String? = ""

    //    视频音量
    var videoVolume = 1.0f

    //    添加音乐音量
    var audioVolume = 1.0f
    override fun initViews() {
        val window = window
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT //设置通知栏颜色透明
        // The video path comes from the "type" extra and may be null.
        videoPath = intent.getStringExtra("type")
        mediaPlayer =  MediaPlayer()
        // If setVideoPath or start fails, the error is only logged and the screen stays open.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The retriever is used only as a probe: if setDataSource throws, the "unsupported video"
        // toast is shown and the activity carries on.
        try {
            // 创建MediaMetadataRetriever对象
            val mmr = MediaMetadataRetriever()
            // 设置media文件的路径
            mmr.setDataSource(videoPath)
        } catch (e: Exception) {
            // Reuses the one shared toast, so a new message replaces the old text instead of
            // stacking another toast.
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(this, "暂不支持该视频", Toast.LENGTH_SHORT)
            } else {
                toast.setText("暂不支持该视频")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
        binding.videoPlayer.setOnPreparedListener(AddAudioPreparedListener(this, 0))
        binding.videoPlayer.setOnCompletionListener(VideoAddAudioCompletionListener(this))
        binding.videoPlayer.setOnPreparedListener(AddAudioPreparedListener(this,1))
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频配乐")
    }

    /**
     * The output path is reserved first because both command forms end with it and the scan
     * callback needs it. Both streams' volumes go into the filter, so videoVolume 0.5 and
     * audioVolume 1.0 give "[0:a]volume=0.5[aud1];[1:a]volume=1.0[aud2]". The video stream is
     * copied without re-encoding, and the mix is written as two channels.
     */
    fun mergeAudio() {
        showLoading("视频正在处理中...")
        // 输出文件路径
        var cb = ResultHolder<String>()
        cb.value = MediaInfoUtils.saveVideoToDcim(this, "mp4", "视频配乐")
        var tpyRes = binding.viewCheck.isChecked
        var commands: Array<String>? = null
        // When checked, aloop repeats the music without end and amix duration=first cuts the mix
        // at the video's sound length, so short music covers the whole video. When unchecked,
        // short music simply stops while the video's own sound goes on. Both forms read the
        // video's sound stream, so FFmpeg cannot build the mix if the video has none.
        if (tpyRes) {
            // 循环配乐，使其覆盖整段视频
            commands = RxFFmpegCommandList().append("-i").append(videoPath).append("-i").append(audioPath)
                .append("-filter_complex").append("[0:a]volume=$videoVolume[aud1];[1:a]volume=$audioVolume[aud2];[aud2]aloop=loop=-1:size=2e+09[aud3];[aud1][aud3]amix=inputs=2:duration=first[aud3]")
                .append("-map").append("[aud3]")
                .append("-ac").append("2").append("-c:v").append("copy").append("-map").append("0:v:0").append(cb.value)
                .build()
        } else {
            commands = RxFFmpegCommandList().append("-i").append( videoPath).append("-i").append( audioPath)
                .append("-filter_complex").append("[0:a]volume=$videoVolume[aud1];[1:a]volume=$audioVolume[aud2];[aud1][aud2]amix=inputs=2:duration=first[aud3]")
                .append("-map").append("[aud3]").append("-ac").append("2")
                .append("-c:v").append("copy")
                .append("-map").append("0:v:0").append(cb.value).build()
        }

        // Progress 42 shows "视频正在处理中...42%". Error and cancel only close the dialog.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .subscribe(TagSubscriber("VIDEO_TAG_ADD_AUDIO", object : TaskListener {
                override fun onFinish() {
                    // The new file is scanned before the details screen opens, and that screen is
                    // opened from MergeFinishCallback.
                    MediaScanHelper(this@VideoAddAudioActivity, cb.value,
                        MergeFinishCallback(this@VideoAddAudioActivity, cb))
                }

                override fun onError(message: String) {
                    dismissLoading()
                }

                override fun onProgress(progress: Int) {
                    showLoading("视频正在处理中..." + progress + '%')
            }

                override fun onCancel() {
                    dismissLoading()
                }
            }))
    }

    /**
     * Only RESULT_OK is handled, and then data and its "path" extra must not be null. The shown
     * name is the text between the last "/" and the last ".", so "/sdcard/Music/song.mp3" gives
     * "song". A path with no extension, or with its last dot before the last slash, shows an empty
     * name.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            audioPath = data!!.getStringExtra("path")

            val start = audioPath!!.lastIndexOf("/")

            val end = audioPath!!.lastIndexOf(".")

            var audioName = ""
            if (start != -1 && end > start) {
                audioName = audioPath!!.substring(start + 1, end)
            }
            binding.audioName.text = audioName
            hasAudioTrack = true
            binding.llText.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressTicker)
    }

    /**
     * Shows the play icon, pauses the music player and keeps the position so onRestart can go back
     * to it.
     */
    override fun onPause() {
        super.onPause()
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) // 设置边界
        binding.viewPlays.setImageDrawable(drawable)
        if (mediaPlayer != null) {
            mediaPlayer?.pause()
        }
        savedPosition = binding.videoPlayer.currentPosition // 记录当前位置，以恢复播放
    }

    /**
     * The path is set again to reload the video. Start followed at once by pause leaves it
     * stopped, and then it moves to the saved position.
     */
    override fun onRestart() {
        super.onRestart()

        if( binding.videoPlayer != null) {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
            binding.videoPlayer.pause()
            binding.videoPlayer.seekTo(savedPosition)
            binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
        }
    }

    /**
     * Listens to the reward-ad dialog. Watching loads an ad, and a successful ad runs the merge.
     */
    class AdDialogListener(private val activity: VideoAddAudioActivity) : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, AdResultCallback(activity))
        }

        override fun onReview() {
            // If "MAX_TIMES" is missing it counts as 2, so 1 is written for the
            // "VIDEO_TAG_ADD_AUDIO" tag.
            val vt = ConfigStore.getInt("MAX_TIMES") ?: 2
            ConfigStore.put(vt - 1, "VIDEO_TAG_ADD_AUDIO")
        }

        /**
         * On success the "VIDEO_TAG_ADD_AUDIO_WT" count goes up by one before the merge starts. On
         * failure nothing happens.
         */
        class AdResultCallback(private val activity: VideoAddAudioActivity) : RewardVideoAdManager.IncentiveListener {
            override fun onResult(success: Boolean, message: String?, code: Int?) {
                if (success) {
                    val aw = CounterUtils.getCount("VIDEO_TAG_ADD_AUDIO_WT")
                    ConfigStore.put(aw + 1, "VIDEO_TAG_ADD_AUDIO_WT")
                    activity.mergeAudio()
                }
            }
        }
    }

    class MergeFinishCallback(
        private val activity: VideoAddAudioActivity,
        private val resultHolder: ResultHolder<String>
    ) : MediaScanHelper.ScanCallback {
        /**
         * Closes the loading dialog and opens the details screen with the saved file's path.
         * Finishing here returns the user past this screen.
         */
        override fun onFinished() {
            activity.dismissLoading()
            activity.dismissLoading()
            VideoDetailsActivity.IntentLauncher.launch(activity, resultHolder.value)
            activity.finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
