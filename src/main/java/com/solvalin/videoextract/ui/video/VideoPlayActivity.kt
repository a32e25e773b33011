/*
 * Plays a local video file whose path arrives in the "type" intent extra, using a Jzvd player with
 * its built-in progress, time and fullscreen views hidden. A separate seek bar and start/end time
 * labels are driven by ProgressTicker, which reposts itself on the handler every 500 ms until
 * onDestroy removes it. Toolbar buttons are handed to external listener classes with a type code;
 * the rename and delete callbacks change or remove the file at videoPath and post
 * "REFRESH_VIDEO_LIST" on a sticky LiveDataBus channel. initData dereferences videoPath with !!,
 * so the extra read in initViews must be present before it runs.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.VideoPlayControlClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoPlayFileClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoPlayBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.xiaoyin.nowatermk.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoPlayActivity : BaseActivityKt<ActivityVideoPlayBinding>() {
    @JvmField
    var videoPath: String? = ""

    /**
     * Formatting a millisecond count as a UTC date yields elapsed minutes and seconds without a
     * local offset, e.g. 75000 → "01:15"; only minutes are shown, so an hour or more wraps.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * A no-argument Handler binds to the constructing thread's looper, so the ticker runs on the
     * UI thread and may touch views.
     */
    private val handler = Handler()
    private val progressTicker = ProgressTicker()

    /**
     * 初始化数据
     */
    override fun initData() {
        //初始化toolbar，标题取文件名（不含扩展名）
        val path = videoPath!!
        // Title is the text between the last "/" and the last "." after it, e.g.
        // "/sdcard/v/clip.mp4" gives substring(10, 14) = "clip"; with no such dot the title is
        // empty.
        val nameStart = path.lastIndexOf("/")
        val nameEnd = path.lastIndexOf(".")
        setupToolbar(binding.toolbar, if (nameStart != -1 && nameEnd > nameStart) path.substring(nameStart + 1, nameEnd) else "")

        binding.toolbar.setNavigationIcon(R.mipmap.ic_return_white)
        try {
            //播放
            binding.videoPlayer.apply {
                // The built-in progress bar and time labels are hidden because prossBar, startTime
                // and endTime below take their place.
                this.setUp(videoPath, "")
                this.fullscreenButton.visibility = View.GONE
                this.progressBar.visibility = View.GONE
                this.currentTimeTextView.visibility = View.GONE
                this.totalTimeTextView.visibility = View.GONE
                Glide.with(this@VideoPlayActivity).load(videoPath).into(this.posterImageView)
                // SAVE_PROGRESS is a static on Jzvd, so this setting applies to every player and
                // playback starts from the beginning.
                Jzvd.SAVE_PROGRESS = false
                this.startVideo()
            }
            //记录已播放
            ConfigStore.put(videoPath, "isplay")
        } catch (e: Exception) {
            // Setup failures are only printed; the ticker below still starts and treats the player
            // as not playing.
            e.printStackTrace()
        }

        //设置时间并监听
        binding.startTime.text = "00:00"
        handler.post(progressTicker)
    }

    /**
     * 初始化view与变量
     */
    override fun initViews() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.parseColor("#17202B")

        //接收传递的参数
        videoPath = intent.getStringExtra("type")

    }

    override fun initEvents() {
        // Two listener classes are each reused with codes 0, 1 and 2, and the code decides which
        // action a given view triggers.
        binding.videoPlayer.startButton.setOnClickListener(VideoPlayControlClickListener(this,DEFAULT_TYPE))

        binding.viewPlays.setOnClickListener(VideoPlayFileClickListener(this,DEFAULT_TYPE))

        binding.viewHt.setOnClickListener(VideoPlayControlClickListener(this,1))
        binding.viewReName.setOnClickListener(VideoPlayFileClickListener(this,1))

        binding.viewDelete.setOnClickListener(VideoPlayControlClickListener(this,2))
        binding.viewShare.setOnClickListener(VideoPlayFileClickListener(this,2))

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker is removed so it stops rescheduling itself and reading binding once the
        // activity is gone.
        handler.removeCallbacks(progressTicker)
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // On pause the play/pause view is reset to the play icon and Jzvd pauses the current
        // player.
        val drawable = resources.getDrawable(R.mipmap.ic_play_white)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        Jzvd.goOnPlayOnPause()
    }

    /**
     * start stores the path under the "type" key, which is the key initViews reads back.
     */
    object Launcher {
        @JvmStatic
        fun start(context: BaseActivityKt<*>, videoPath: String?) {
            val mBundle = Bundle()
            val mIntent = Intent(context, VideoPlayActivity::class.java)
            mBundle.putString("type",videoPath)
            mIntent.putExtras(mBundle)
            context.startActivity(mIntent)
        }

    }

    @SuppressLint("SetTextI18n")
    private inner class ProgressTicker : Runnable {

        /**
         * Seeks only when the user lets go of the thumb; progress is in milliseconds because the
         * ticker sets max to the video duration.
         */
        inner class SeekBarListener(private val host: VideoPlayActivity) : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                host.binding.videoPlayer.mediaInterface.seekTo(seekBar.progress.toLong())
            }
        }

        override fun run() {
            val videoPlayer = binding.videoPlayer
            // Before the player is prepared, mediaInterface access can throw; that case counts as
            // not playing.
            val isPlaying = try {
                videoPlayer.mediaInterface.isPlaying
            } catch (e: Exception) {
                false
            }
            if (isPlaying) {
                // "00:00" in endTime marks the duration as not yet filled, so duration and max are
                // set on the first playing tick; a clip under one second formats as "00:00" and is
                // refilled on every tick.
                if (binding.endTime.text == "00:00") {
                    binding.endTime.text =
                        timeFormat.format(binding.videoPlayer.duration)
                    binding.prossBar.max = binding.videoPlayer.duration.toInt()
                }
                binding.startTime.text = timeFormat.format(binding.videoPlayer.mediaInterface.currentPosition.toInt())
                binding.prossBar.progress = binding.videoPlayer.mediaInterface.currentPosition.toInt()
            }

            // A new SeekBarListener replaces the previous one on every tick.
            binding.prossBar.setOnSeekBarChangeListener(SeekBarListener(this@VideoPlayActivity))

            // Rescheduling at the end keeps the loop running every 500 ms whether or not the video
            // plays.
            handler.postDelayed(this, 500)

        }
    }

    /**
     * Builds the new path in AppPaths.VIDEO_DIR from the typed name plus the old file's extension,
     * and silently does nothing if that file exists or renameFile reports failure.
     */
    class RenameCallback(private val host: VideoPlayActivity) : RenameDialog.OnRenameListener {
        override fun onRename(newName: String) {
            val newPath =
                AppPaths.VIDEO_DIR + "/" + newName + "." + MediaInfoUtils.getFileExtension(
                    host.videoPath!!
                )
            if (File(newPath).exists()) return
            if (!MediaInfoUtils.renameFile(host.videoPath, newPath)) return
            // The old path is deleted and dropped from the media store before videoPath is
            // switched, so these calls still see the old value.
            MediaInfoUtils.deleteFile(host.videoPath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(host, host.videoPath!!)
            host.videoPath = newPath

            // The sticky channel delivers the refresh even to an observer that subscribes after
            // this post.
            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            host.binding.toolbar.title = MediaInfoUtils.getBaseName(newPath)

            // One Toast kept in ToastUtils.toast is reused, so repeated renames change its text instead of
            // creating a new toast each time.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(host, "重命名成功！", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("重命名成功！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            // The media scan is started for the new path; its empty callback means nothing waits
            // for it.
            MediaScanHelper(host, host.videoPath!!, object :
                MediaScanHelper.ScanCallback {
                override fun onFinished() {
                }

            })
        }

    }

    /**
     * On confirm, deletes the file and its media store entry, signals list refresh and closes the
     * screen; onClose does nothing.
     */
    class DeleteConfirmCallback(private val host: VideoPlayActivity) : ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            MediaInfoUtils.deleteFile(host.videoPath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(host, host.videoPath!!)
            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            host.finish()
        }

        override fun onClose() {
        }

    }

    companion object {
        /**
         * Type code passed to listeners for the first action of each class.
         */
        const val DEFAULT_TYPE = 0
    }
}
