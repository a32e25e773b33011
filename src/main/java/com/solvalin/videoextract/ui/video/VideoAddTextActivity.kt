/*
 * Shows a chosen video with a sticker layer on top, so text stickers can be placed over it, and
 * wires the play, add-text and save buttons to click listeners. initViews reads the video path
 * from the intent, measures the screen and the video, starts playback and may load a banner.
 * initData then builds the sticker icons and records the delete icon size that AddTextCallback
 * subtracts from the sticker width. A handler runnable keeps the time label and progress bar in
 * step with playback. onPause and onRestart save and restore the playback position.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.LoopingPreparedListener
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.StickerEventAdapter
import com.huawei.hms.videoeditor.ui.misc.StickerTextEditListener
import com.huawei.hms.videoeditor.ui.misc.StickerTouchDelegate
import com.huawei.hms.videoeditor.ui.misc.StickerTouchHelper
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.VideoAddTextClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoAddTextBinding
import com.solvalin.videoextract.tools.sticker.ScaleIconEvent
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoAddTextActivity : BaseActivityKt<ActivityVideoAddTextBinding>() {

    /**
     * Playback position in milliseconds, captured in onPause and sought back to in onRestart.
     */
    var savedPosition = 0
    var screenWidth = 0
    /**
     * Holds the pixel size of the delete icon, not a resource id. It is filled in initData and
     * read by AddTextCallback to narrow the text sticker.
     */
    var deleteIconId = 0
    @JvmField
    var videoWidth = 0
    @JvmField
    var videoHeight = 0
    /**
     * Set by AddTextCallback to the colour of the latest sticker.
     */
    var textColor = 0
    @JvmField
    var videoPath: String? = ""
    val handler = Handler()
    /**
     * Formats millisecond positions as minutes:seconds. UTC keeps the device's zone offset out, so
     * 75000 ms prints 01:15.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        const val INITIAL_VALUE = 0x00
    }

    /**
     * viewPlays and saveVideoT share one listener type and are told apart by the second argument,
     * 0 (INITIAL_VALUE) and 1.
     */
    override fun initEvents() {
        binding.viewPlays.setOnClickListener(
            VideoAddTextClickListener(
                this, INITIAL_VALUE
            )
        )

        binding.imAddText.setOnClickListener(ToolScreenClickListener(this, 0))
        binding.saveVideoT.setOnClickListener(VideoAddTextClickListener(this, 1))
    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Colour 0 is fully transparent, so content shows under the status bar.
        window.statusBarColor = 0
        // This assignment replaces the one above, so the flags left in force are LAYOUT_FULLSCREEN
        // and LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The path arrives under the extra key "type" and is null when that extra is absent.
        videoPath = intent.getStringExtra("type")
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        var retriever = MediaMetadataRetriever()
        // Any failure here, including a non-numeric size string, is only logged and leaves both
        // sizes at their previous values.
        try {
            retriever.setDataSource(videoPath)
            // extractMetadata returns null when the source has no such key, and the current size
            // is then kept.
            videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: videoWidth
            videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: videoHeight
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A second retriever is opened only to test whether the path can be read. On failure a
        // centred toast with a fixed message is shown, and the rest of setup still runs.
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
        } catch (e: Exception) {
            // One toast kept in ToastUtils.toast is reused, so repeated failures update its text instead of
            // queuing new toasts.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(this, "暂不支持该视频", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("暂不支持该视频")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }

        binding.videoPlayer.setOnPreparedListener(LoopingPreparedListener(this, 1))

        // Any stored login state other than "UserIsVip" counts as not VIP, including the default
        // used when nothing is stored.
        val notVip = ConfigStore.getString(
            "LoginSatus", "UserNotLogin"
        ) != "UserIsVip"
        // The banner loads only when ads are switched on in the config and the user is not VIP.
        val bannerShowFlag = ConfigStore.getBoolean("showAdvert", false)!! && notVip
        if (bannerShowFlag) {
            BannerAdHelper.loadBanner(this@VideoAddTextActivity, this@VideoAddTextActivity, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "添加文字")
        // The first constructor argument differs for each icon (0 delete, 3 scale, 1 flip), and
        // each icon gets its own listener.
        val stickerDelete = StickerTouchDelegate(
            0,
            ContextCompat.getDrawable(this, R.mipmap.sticker_ic_close_white)
        )
        stickerDelete.listener = StickerTouchHelper(0)
        // This is recorded here because AddTextCallback reads it to compute the width of every
        // text sticker.
        deleteIconId = stickerDelete.iconSize()
        val scaleIcon = StickerTouchDelegate(
            3,
            ContextCompat.getDrawable(this, R.mipmap.sticker_ic_scale_white)
        )
        scaleIcon.listener = ScaleIconEvent()
        val flipIcon = StickerTouchDelegate(
            1,
            ContextCompat.getDrawable(this, R.mipmap.sticker_ic_flip_white)
        )
        // The icon that shows the flip drawable is given the text-edit listener.
        flipIcon.listener = StickerTextEditListener(this@VideoAddTextActivity)
        // Drawable stickers and text stickers get the same three icons in different orders.
        binding.stickerView.setDrawableStickerIcons(
            listOf(stickerDelete, scaleIcon, flipIcon)
        )
        binding.stickerView.setTextStickerIcons(
            listOf(scaleIcon, stickerDelete, flipIcon)
        )
        // Borders are hidden and icons shown, and the view is redrawn after each change.
        binding.stickerView.isShowBorder = false
        binding.stickerView.invalidate()
        binding.stickerView.isShowIcons = true
        binding.stickerView.postInvalidate()
        binding.stickerView.stickerListener = StickerEventAdapter()
    }

    // Refreshes the elapsed time and progress bar every 500 ms while the video plays.
    val progressUpdater: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {

            // Position is read only while playing, so a paused video keeps its last label and bar
            // value. The seek listener is attached again on every tick.
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            binding.prossBar.setOnSeekBarChangeListener(ProgressSeekListener(this@VideoAddTextActivity))
            // The runnable always posts itself again, so it keeps running every 500 ms until
            // onDestroy removes it from the handler.
            handler.postDelayed(this, 500)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Removing pending posts stops progressUpdater from touching the binding after the
        // activity is destroyed.
        handler.removeCallbacks(progressUpdater)
    }

    public override fun onPause() {
        super.onPause()
        // Switches the button to the play icon and stores the position that onRestart seeks back
        // to.
        val statePaly = resources.getDrawable(R.mipmap.ic_play_white)
        statePaly.setBounds(
            0, 0, statePaly.minimumWidth, statePaly.minimumHeight
        )
        binding.viewPlays.setImageDrawable(statePaly)
        savedPosition = binding.videoPlayer.currentPosition
    }


    public override fun onRestart() {
        super.onRestart()
        // The path is set again, then start followed by pause leaves the player paused at
        // savedPosition.
        binding.videoPlayer.setVideoPath(videoPath)
        binding.videoPlayer.start()
        binding.videoPlayer.pause()
        binding.videoPlayer.seekTo(savedPosition)
    }

    @JvmField
    var lastText = ""

}
