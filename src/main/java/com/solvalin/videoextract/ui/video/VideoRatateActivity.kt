/*
 * Plays the video whose path arrives in the "type" extra through a Jzvd player and shows its
 * progress in the activity's own startTime/endTime labels and prossBar seek bar, with the player's
 * built-in progress widgets hidden. initViews posts a single ProgressTask on the main-thread
 * handler. The task re-posts itself every 500 ms until onDestroy removes it. Each tick reads the
 * player's position and installs a seek listener that moves the player when the user lets go of
 * the bar. Button clicks go to ActionClickListener and RotateClickListener, each given this
 * activity and an integer code. initData adds a banner ad only when adverts are enabled and the
 * user is not VIP.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import cn.jzvd.Jzvd
import com.huawei.hms.videoeditor.ui.misc.ActionClickListener
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.RotateClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoRatateBinding
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoRatateActivity : BaseActivityKt<ActivityVideoRatateBinding>() {

    companion object {
        const val initialValue = 0
    }
    @JvmField
    var videoPath: String? = ""
    @JvmField
    var currentIndex = 0

    /**
     * The same listener class serves several buttons, and the integer code passed with the
     * activity is what tells the presses apart.
     */
    override fun initEvents() {
        binding.videoPlayer.startButton.setOnClickListener(ActionClickListener(this, 0))
        binding.viewPlays.setOnClickListener(RotateClickListener(this, 0))
        binding.btInverse.setOnClickListener(ActionClickListener(this, 1))
        binding.btClockwise.setOnClickListener(RotateClickListener(this, 1))
        binding.saveVideo.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * Formats millisecond counts as minutes and seconds. The UTC zone keeps the device's offset
     * from being added, so 75000 ms gives "01:15". Only mm:ss is shown, so 3700000 ms (61 min 40
     * s) gives "01:40".
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val handler = Handler()

    /**
     * A single instance is both posted and removed, so removeCallbacks in onDestroy cancels
     * exactly the runnable that is looping.
     */
    private val progressTask = ProgressTask()

    inner class ProgressTask : Runnable {

        @SuppressLint("SetTextI18n")
        override fun run() {
            val videoPlayer = binding.videoPlayer
            // Stays false if mediaInterface is not ready or throws, so that tick skips the UI
            // update.
            var isPlaying = false
            try {
                isPlaying = videoPlayer.mediaInterface.isPlaying
            } catch (ignored: Exception) {
            }
            if (isPlaying) {
                // While endTime still reads "00:00", the first playing tick sets the duration
                // label and the bar's max (in ms) once.
                if (binding.endTime.text == "00:00") {
                    binding.endTime.text = timeFormat.format(binding.videoPlayer.duration)
                    binding.prossBar.max = binding.videoPlayer.duration.toInt()
                }
                binding.startTime.text = timeFormat.format(binding.videoPlayer.mediaInterface.currentPosition.toInt())
                binding.prossBar.progress = binding.videoPlayer.mediaInterface.currentPosition.toInt()
            }
            // A new listener replaces the previous one on every tick.
            binding.prossBar.setOnSeekBarChangeListener(SeekListener())
            // Re-posting itself keeps the polling going every 500 ms for as long as the activity
            // lives.
            handler.postDelayed(this, 500)
        }

        inner class SeekListener : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            /**
             * Seeks only when the drag ends, using the bar value in milliseconds, which matches
             * the max set from the duration.
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.mediaInterface.seekTo(seekBar.progress.toLong())
            }
        }
    }

    override fun initViews() {
        val decorView = window.decorView
        // The value set here is replaced below by changeColor, which keeps the fullscreen layout
        // and adds dark status-bar icons.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        //设置状态栏黑色字体
        val changeColor = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.decorView.systemUiVisibility = changeColor


        videoPath = intent.getStringExtra("type")
        try {

            // Any setup failure is printed and swallowed, and the progress loop still starts
            // afterwards.
            binding.videoPlayer.setUp(videoPath, "")
            binding.videoPlayer.fullscreenButton.visibility = View.GONE
            binding.videoPlayer.progressBar.visibility = View.GONE
            binding.videoPlayer.currentTimeTextView.visibility = View.GONE
            binding.videoPlayer.totalTimeTextView.visibility = View.GONE
            binding.videoPlayer.startVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.startTime.text = "00:00"
        handler.post(progressTask)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频旋转")
        // VIP status is read from a stored login-state string, which defaults to "UserNotLogin"
        // when nothing is stored.
        val isVip = ConfigStore.getString("LoginSatus", "UserNotLogin") == "UserIsVip"
        if (ConfigStore.getBoolean("showAdvert", false)!! && !isVip) {
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer != null) {
            // Releases the Jzvd players, and removing the callbacks stops the 500 ms loop from
            // touching the binding after destroy.
            Jzvd.releaseAllVideos()
        }
        if (handler != null) {
            handler.removeCallbacks(progressTask)
        }
    }

    override fun onPause() {
        super.onPause()
        // Shows the play icon again because the video is paused just below.
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        if (binding.videoPlayer != null) {
            Jzvd.goOnPlayOnPause()
        }
    }
}
