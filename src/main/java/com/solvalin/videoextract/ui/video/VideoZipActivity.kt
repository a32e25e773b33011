/*
 * Plays a video, shows its size before and after compression, and re-encodes it with FFmpeg at a
 * lower bitrate. The path comes in through the "type" extra, and initData reads its duration.
 * compressVideo turns the compress-step slider value into a bitrate and reports progress in the
 * loading dialog. A finished job is media-scanned and passed to VideoZipFinishListener.
 * Compression is started from onResult once a reward ad has been watched fully.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.ActivityPreparedListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.CompressStepChangeListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoZipBinding
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoZipActivity : BaseActivityKt<ActivityVideoZipBinding>(), RewardVideoAdManager.IncentiveListener {

    companion object {
        const val requestCode = 0
    }

    private var videoDuration = 0L
    var fileSize = 0L
    private var videoPath: String? = ""
    @JvmField
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val handler: Handler? = Handler()
    /**
     * Used only for the estimated size: a 10 MB file first shows about 5 MB after compression.
     */
    var compressRatio = 0.5f

    @JvmField
    val progressRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            //播放过程中时间和进度的改变
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                // Seeking happens only when the user lets go of the bar, not on every drag step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.videoPlayer.seekTo(seekBar.progress)
                }
            })
            handler?.postDelayed(this, 500)
        }
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(
                ToolScreenClickListener(
                        this,
                        10
                )
        )
        binding.saveVideo.setOnClickListener(
                VideoPlaybackClickListener(
                        this,
                        6
                )
        )
    }

    override fun initViews() {
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the one above, so the final flags are LIGHT_STATUS_BAR and
        // LAYOUT_FULLSCREEN.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The key "type" matches what VideoZipLauncher.start writes.
        videoPath = intent.getStringExtra("type")
        val file = File(videoPath)
        // Stored once here; the before/after size labels in initData use it.
        fileSize = file.length()
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频压缩")
        // Playback errors are only printed, so the screen still opens and reads metadata.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoPlayer.setOnPreparedListener(
                ActivityPreparedListener(
                        this,
                        4
                )
        )
        //获取视频时长
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        // The duration is returned as a millisecond string, and the !! throws if it is missing.
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        videoDuration = time!!.toLong()
        binding.beforZip.text = Formatter.formatFileSize(this, fileSize)
        binding.afterZip.text = Formatter.formatFileSize(this, (fileSize * compressRatio).toLong())
        binding.prossStep.setOnSeekBarChangeListener(CompressStepChangeListener(this))
    }

    fun compressVideo() {

        showLoading("视频正在处理中...1%")
        // Local copies snapshot the fields for the command built below.
        val videoPath = videoPath
        val duration = videoDuration

        //计算实际设置的比特率
        val rate = (File(videoPath).length() * 8 / duration).toInt()
        // Scales by the slider percent: with progress 50, 4000 becomes 2000, passed as "2000k".
        val rate2 = Math.abs(rate * binding.prossStep.progress / 100)
        val videoPathPro = MediaInfoUtils.saveVideoToDcim(this, "mp4", "视频压缩")
        val sizePro = "${rate2}k"

        val commands = RxFFmpegCommandList()

        commands.append("-i")
        commands.append(videoPath)
        commands.append("-b:v")
        commands.append(sizePro)
        commands.append("-vcodec")
        commands.append("libx264")
        commands.append("-acodec")
        commands.append("copy")
        commands.append("-preset")
        commands.append("superfast")
        commands.append("-y")
        // The video is re-encoded with libx264 at the target bitrate, the audio is copied
        // unchanged, and -y overwrites an existing output file.
        commands.append(videoPathPro)

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands.build())
            .subscribe(TagSubscriber("VIDEO_TAG_ZIP", object : TaskListener {
                override fun onFinish() {
                    // The scan callback receives the output path, so the finish listener can act
                    // on the new file.
                    MediaScanHelper(this@VideoZipActivity, videoPathPro, VideoZipFinishListener(this@VideoZipActivity, videoPathPro))
                }

                override fun onProgress(progress: Int) {
                    val content = "视频正在处理中...${progress}%"
                    showLoading(content)
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String) {
                    dismissLoading()
                }
            }))
    }

    /**
     * 播放激励广告的回调通知
     */
    override fun onResult(isPlayFinish: Boolean, rewardName: String?, rewardAmount: Int?) {
        // Compression runs only after a full ad view, and each one adds 1 to WATCH_TV_ZIP; a
        // missing value counts as 0, so the first becomes 1.
        if (isPlayFinish) {
            compressVideo()
            val watchTvZip = ConfigStore.getInt("WATCH_TV_ZIP")
            ConfigStore.putInt((watchTvZip ?: 0) + 1, "WATCH_TV_ZIP")
        } else if (rewardName != null) {
            Log.e("===VideoZipActivity", rewardName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 500 ms self-reposting loop so it does not keep touching views after destroy.
        handler?.removeCallbacks(progressRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Shows the play icon whenever playback is paused by leaving the screen.
        val drawable: Drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        binding.videoPlayer?.pause()
    }

    class ReviewCallback(private val activity: VideoZipActivity) :
            RewardAdDialog.OnDiscussListener {
        override fun onReview() {
            // Stores MAX_TIMES minus one under VIDEO_TAG_ZIP; when MAX_TIMES is absent, 2 is used,
            // giving 1.
            ConfigStore.putInt((ConfigStore.getInt("MAX_TIMES") ?: 2) - 1, "VIDEO_TAG_ZIP")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }

        override fun onWatchAd() {
            // The activity is passed as listener too, so onResult above receives the ad outcome.
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }
    }

    object VideoZipLauncher {
        fun start(context: BaseActivityKt<*>, path: String?) {
            val intent = Intent(context, VideoZipActivity::class.java)
            val bundle = Bundle()
            // The path travels under "type", which initViews reads back.
            bundle.putString("type", path)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
