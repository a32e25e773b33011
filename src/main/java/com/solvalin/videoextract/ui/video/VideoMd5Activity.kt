/*
 * Plays the video whose path arrives in the intent extra "type", keeps a time label and seek bar
 * in step with it, and hooks the play and save buttons to shared click listeners.
 * VideoProgressUpdater, once posted to the activity's handler, copies the player position into the
 * label and bar every 500 ms, and its ProgressSeekListener seeks the player when a drag on the bar
 * ends. onPause resets the play icon and pauses, and onDestroy stops the update loop.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.huawei.hms.videoeditor.ui.misc.ActivityPreparedListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoMd5Binding
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoMd5Activity :
    BaseActivityKt<ActivityVideoMd5Binding>() {
    //视频路径
    @JvmField
    var videoPath: String? = ""
    @JvmField
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val handler = Handler()
    @JvmField
    val progressRunnable = VideoProgressUpdater(this)

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(VideoPlaybackClickListener(this,4))
        binding.saveVideo.setOnClickListener(ToolScreenClickListener(this,7))
    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)


        //获取传递过来的数据
        videoPath = intent.getStringExtra("type")
        // Any exception from setting the path or starting is printed and swallowed, so the
        // listener and banner setup below still run.
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //视频播放准备监听事件
        binding.videoPlayer.setOnPreparedListener(ActivityPreparedListener(this,3))
        // A missing login status falls back to "UserNotLogin", so only a stored value of exactly
        // "UserIsVip" hides the banner.
        val isVip = (ConfigStore.getString("LoginSatus", "UserNotLogin") == "UserIsVip")
        val showAdvert = ConfigStore.getBoolean("showAdvert", false)!!
        if (showAdvert&&!isVip){
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }

    }

    override fun initData() {
        setupToolbar(binding.toolbar, "修改MD5")
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(progressRunnable)
    }

    class VideoProgressUpdater(private val activity: VideoMd5Activity) : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val videoView = activity.binding.videoPlayer
            // Position is copied only while playing, so a paused video keeps its last label and
            // bar value.
            if (videoView.isPlaying) {

                activity.binding.startTime.setText(activity.timeFormat.format(videoView.currentPosition))
                // Progress is in milliseconds, the same units that seekTo receives in
                // ProgressSeekListener.
                activity.binding.prossBar.progress = videoView.currentPosition
            }
            //视频播放进度改变监听事件
            activity.binding.prossBar.setOnSeekBarChangeListener(ProgressSeekListener(activity))
            // Re-posts itself whether or not the video is playing; only the removeCallbacks in
            // onDestroy ends the loop.
            activity.handler.postDelayed(this, 500)
        }

        private class ProgressSeekListener(private val activity: VideoMd5Activity) : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            /**
             * Seeks once the finger lifts rather than on every progress step, so a drag issues a
             * single seek.
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val videoView = activity.binding.videoPlayer
                videoView.seekTo(seekBar.progress)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        //视频播放按钮切换
        val resources = resources
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)

        //视频暂停
        if (binding.videoPlayer != null) {
            binding.videoPlayer.pause()
        }
    }


}
