/*
 * Plays the video from the "type" extra in a view driven through setVideoPath/start/seekTo and
 * attaches a cut view for splitting it into segments. A ProgressTask like the rotate screen's
 * polls every 500 ms, copying the position into startTime and prossBar and seeking when a drag
 * ends. startOffset, endOffset, segmentCount, handler, progressTask and cutListener are public
 * @JvmField members. The external listener and runnable classes created here receive this
 * activity. onPause stores the playback position, and onRestart reloads the file and returns there
 * paused.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ActivityTaskRunnable
import com.huawei.hms.videoeditor.ui.misc.PreparedListener
import com.huawei.hms.videoeditor.ui.misc.SegmentationClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoSegmentationSeekListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.LocalVideoBean
import com.solvalin.videoextract.databinding.ActivityVideoSegmentationBinding
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoSegmentationActivity : BaseActivityKt<ActivityVideoSegmentationBinding>() {
    companion object {
        const val initialValue = 0
    }

    @JvmField
    var videoPath: String? = ""
    /**
     * Derived from videoPath, so it reflects the chosen file only once initViews has read the
     * extra.
     */
    var localVideo: LocalVideoBean? = null
    /**
     * The offsets and the segment count start at 0, and no code in this class changes them.
     */
    @JvmField
    var startOffset = 0
    @JvmField
    var endOffset = 0
    @JvmField
    var segmentCount = 0
    /**
     * Position in milliseconds, written in onPause and read back in onRestart.
     */
    private var savedPosition = 0

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(SegmentationClickListener(this, 0))
    }

    @JvmField
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * The handler and the single runnable are public, so code holding this activity can post or
     * cancel the same loop.
     */
    @JvmField
    val handler = Handler()

    @JvmField
    val progressTask = ProgressTask()

    inner class ProgressTask : Runnable {

        @SuppressLint("SetTextI18n")
        override fun run() {
            // isPlaying is false before the file is prepared, so early ticks change nothing.
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text =
                    timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            // Installed again on every tick, replacing the previous listener.
            binding.prossBar.setOnSeekBarChangeListener(SeekListener())
            handler.postDelayed(this, 500)
        }

        inner class SeekListener : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar value is used directly as a millisecond position.
                binding.videoPlayer.seekTo(seekBar.progress)
            }
        }
    }

    override fun initViews() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        //设置状态栏黑色字体
        val changeColor =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.decorView.systemUiVisibility = changeColor

        videoPath = intent.getStringExtra("type")

        // A failed load is only printed, and the prepared and scroll listeners below are still
        // attached.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The PreparedListener gets this activity with code 5, and the export button's listener
        // gets code 1.
        binding.videoPlayer.setOnPreparedListener(PreparedListener(this, 5))

        binding.actionExport.setOnClickListener(SegmentationClickListener(this, 1))
        // A zero thumb width is applied to the cut view before its scroll listener is attached.
        binding.cutView.setThumbWidth(0F)
        binding.cutView.setOnScrollListener(VideoSegmentationSeekListener(this))
    }

    /**
     * Created once when the activity is built, with code 9 and this activity.
     */
    @JvmField
    val cutListener = ActivityTaskRunnable(9, this)


    override fun initData() {
        setupToolbar(binding.toolbar, "视频分割")

        // 获取视频信息
        localVideo = MediaInfoUtils.getLocalVideoBean(videoPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // Cancels any pending run of the polling loop so it stops after destroy.
            handler.removeCallbacks(progressTask)
        }
    }

    override fun onPause() {
        super.onPause()
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        //获取当前视频播放到的位置（毫秒）并存入数值
        savedPosition = binding.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        //重新装载资源文件

        binding.videoPlayer.setVideoPath(videoPath)
        // Calling start then pause leaves the reloaded video loaded but still, so the seek below
        // shows the saved frame without it playing.
        binding.videoPlayer.start()
        //暂停
        binding.videoPlayer.pause()
        //跳转到之前缓存的播放时间
        binding.videoPlayer.seekTo(savedPosition)
    }
}
