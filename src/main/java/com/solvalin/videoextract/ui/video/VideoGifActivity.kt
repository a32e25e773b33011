/*
 * Plays a video chosen by path, lets the user pick a time range on a cut view, and converts that
 * range to a GIF with FFmpeg, saving it under DCIM/videoextract through MediaStore. initViews
 * reads the path and starts playback, and initData gives the cut view that video's info.
 * onRangeChanged keeps startMs and endMs, which exportGif later reads. exportGif runs when
 * onResult reports success, and that result also bumps a watch counter and logs an analytics
 * event. progressUpdater reposts itself every 500 ms and keeps the time labels and seek bar in
 * step with the player until onDestroy removes it.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.ActionCallback
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.ActivityPreparedListener
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ResultHolder
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoGifBinding
import com.solvalin.videoextract.tools.view.VDurationCutView
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

class VideoGifActivity : BaseActivityKt<ActivityVideoGifBinding>(), RewardVideoAdManager.IncentiveListener, VDurationCutView.RangeChangeListener {
    /**
     * Taken from the "type" extra in initViews, so it is null when that extra is missing.
     */
    private var videoPath: String? = ""
    /**
     * Both bounds are milliseconds and change only in onRangeChanged, so an export before any
     * range event uses 0 to 0.
     */
    private var startMs: Int = 0
    private var endMs: Int = 0
    @JvmField
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val handler = Handler()

    override fun initViews() {
        // 沉浸式状态栏，深色状态栏图标
        val decorView = window.decorView
        decorView.systemUiVisibility = 1280
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = 9216
        // Here the "type" extra carries the video path, not a category.
        videoPath = intent.getStringExtra("type")
        // A failure here is only printed, and the activity keeps running without playback.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoPlayer.setOnPreparedListener(ActivityPreparedListener(this, 2))
        // The banner loads only when showAdvert is true and the stored login status is anything
        // other than "UserIsVip".
        val isHiddenView = !(ConfigStore.getString("LoginSatus", "UserNotLogin") == "UserIsVip")
        val showAdvert = ConfigStore.getBoolean("showAdvert", false)
        if (showAdvert!! && isHiddenView) {
            // 加载横幅广告
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频转gif")
        binding.cutView.setRangeChangeListener(this)
        // This relies on videoPath already being set by initViews.
        binding.cutView.setMediaFileInfo(MediaInfoUtils.getLocalVideoBean(videoPath))
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(ToolScreenClickListener(this, 5))
        binding.saveVideoAll.setOnClickListener(VideoPlaybackClickListener(this, 2))
    }


    fun exportGif() {
        val valueHandler = ResultHolder<String>()
        val format = SimpleDateFormat("MM_dd_HH_mm_ss")
        val time = format.format(Date(System.currentTimeMillis()))
        val fileDisplayName = time + "视频转gif.gif"
        val values = ContentValues()
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileDisplayName)
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/gif")
        // From Android Q on, the row is placed with RELATIVE_PATH. Older versions create the
        // folder by hand and store an absolute DATA path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/videoextract")
        } else {
            val dirFile = File("/storage/emulated/0/DCIM/videoextract")
            if (!dirFile.exists()) dirFile.mkdirs()
            values.put(MediaStore.Files.FileColumns.DATA, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/videoextract/" + fileDisplayName).absolutePath)
        }

        // The new row's uri is turned into a filesystem path for FFmpeg to write to. ResultHolder
        // carries that path into the callbacks below.
        val insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        valueHandler.value = PathHelper.getPath(this, insertUri).toString()
        showLoading("视频正在处理中...")
        // 截取所选时间段并输出为gif
        val cmdList = RxFFmpegCommandList()
        // Integer division truncates to whole seconds. For example, a range of 2500 to 7900 gives
        // -ss 2 and -t 5.
        cmdList.append("-ss")
        cmdList.append((startMs / 1000).toString())
        cmdList.append("-t")
        cmdList.append(((endMs - startMs) / 1000).toString())
        cmdList.append("-i")
        cmdList.append(videoPath)
        // -y lets FFmpeg overwrite a file at the output path without asking, and the .gif
        // extension selects the output format.
        cmdList.append("-y")
        cmdList.add(valueHandler.value!!)
        val cmds = cmdList.build()
        val van = RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmds)
        van.subscribe(TagSubscriber("VIDEO_TAG_GIF", object : TaskListener {
            override fun onFinish() {
                // Unlike onCancel and onError, this does not call dismissLoading itself. It passes
                // the output path and holder on to MediaScanHelper.
                MediaScanHelper(this@VideoGifActivity, valueHandler.value, ActionCallback(4, this@VideoGifActivity, valueHandler))
            }

            override fun onProgress(progress: Int) {
                // A progress value of 42 gives "视频正在处理中...42%".
                val sd = "视频正在处理中..." + progress +
                    '%'
                this@VideoGifActivity.showLoading(sd)
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(message: String) {
                dismissLoading()
            }
        }))
    }

    override fun onRangeDragStart() {
    }

    override fun onRangeChanged(start: Int, end: Int) {
        // The preview jumps to the new range start, which is in milliseconds like the stored
        // bounds.
        binding.videoPlayer.seekTo(start)
        startMs = start
        endMs = end

    }

    // 每500毫秒刷新一次播放进度
    @SuppressLint("SetTextI18n")
    @JvmField
    val progressUpdater: Runnable = object : Runnable {
        // The labels and bar update only while playing. On the first playing tick the end label
        // still reads "00:00", so the duration is written there and becomes the bar's maximum.
        override fun run() {
            if (binding.videoPlayer.isPlaying) {
                // 初始化时间显示和进度条
                if (binding.endTime.text == "00:00") {
                    binding.endTime.text = timeFormat.format(binding.videoPlayer.duration)
                    binding.prossBar.max = binding.videoPlayer.duration
                }
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            // The video seeks only when the drag ends, not on each progress change.
            binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // 拖动进度条后将视频跳到指定进度
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.videoPlayer.seekTo(seekBar.progress)
                }
            })
            // Because each run reposts itself, one post keeps the loop going for the life of the
            // activity.
            handler.postDelayed(this, 500)
        }
    }

    // 销毁时移除进度刷新回调
    override fun onDestroy() {
        super.onDestroy()
        // Without this the self-reposting loop would keep touching binding after the activity is
        // destroyed.
        handler?.removeCallbacks(progressUpdater)
    }

    override fun onPause() {
        super.onPause()
        // The button shows the play icon so it matches the player, which is paused just below.
        val drawable = resources.getDrawable(R.mipmap.ic_play) // 退出时关闭播放并更改按钮图标
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause()
        }
    }

    /**
     * Only a successful result starts the export and the bookkeeping. A failure just logs the
     * reason, if there is one.
     */
    override fun onResult(isResult: Boolean, reason: String?, errorCherror: Int?) {
        if (isResult) {
            exportGif()
            val watchTimesTape = ConfigStore.getInt("WATCH_TV_GIF")
            // ConfigStore.put takes the value first and the key second. A missing count is treated
            // as 0, so the first success stores 1.
            ConfigStore.put((watchTimesTape ?: 0) + 1, "WATCH_TV_GIF")
            val map: MutableMap<String, Any> = HashMap()
            map["TYPE"] = "VIDEO_TAG_GIF"
            MobclickAgent.onEventObject(this, "EVENT_WATCH_ADVERTE ", map)
        } else {
            reason?.let { Log.e("===VideoGifActivity", it) }
        }
    }

    companion object {
        @JvmField
        val ZERO_INDEX = 0
    }

}
