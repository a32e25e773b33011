/*
 * Plays one local audio file given by path and offers rename, delete and share actions on it.
 * Launcher puts the path in the intent under "type", initViews copies it into filePath, and
 * initData builds the toolbar title, prepares a MediaPlayer and starts playback. While the updater
 * is posted, progressUpdater reposts itself every 500 ms to mirror the player position in the seek
 * bar and elapsed-time label, and SeekListener sends user drags back to the player. The nested
 * rename and delete callbacks either replace filePath or close the screen, and both post
 * REFRESH_AUDIO_LIST so list screens reload. onPause pauses playback, and onDestroy removes the
 * updater before it releases the player.
 */
package com.solvalin.videoextract.ui.audio

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import java.io.File
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.CompletionDispatcher
import com.huawei.hms.videoeditor.ui.misc.FileActionListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.PlayerActionListener
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityAudioPlayBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

class AudioPlayActivity : BaseActivityKt<ActivityAudioPlayBinding>() {
    var mediaPlayer: MediaPlayer? = null
    /**
     * Absolute path of the audio being played. The title logic, the player and every nested
     * callback read it, and RenameCallback replaces it after a successful rename.
     */
    var filePath: String? = ""
    /**
     * Formats millisecond positions as minutes and seconds. UTC stops the local zone offset from
     * shifting the value, and hours are dropped, so 3,700,000 ms shows as 01:40.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    val handler = Handler()

    override fun initData() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        // The title is the file name between the last '/' and the last '.'
        val path = filePath!!
        // For "/x/music/song.mp3", slash is 8 and dot is 13, so substring(9, 13) gives "song". A
        // path like "/a.b/track" has its dot before the slash and yields an empty title.
        val slash = path.lastIndexOf("/")
        val dot = path.lastIndexOf(".")
        val fileName = if(slash != -1 && dot > slash) {
            path.substring(slash + 1, dot)
        } else {
            ""
        }
        setupToolbar(binding.viewToolbar, fileName)
        binding.viewToolbar.setNavigationIcon(R.mipmap.ic_return_white)

        try {
            // A player kept from before is only restarted if it is paused. A new one is prepared
            // synchronously, so its duration is known before the seek bar range and the total-time
            // label are set.
            if(mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(filePath)
                mediaPlayer!!.prepare()
                binding.seekBar.progress = mediaPlayer!!.currentPosition
                // The seek bar works in milliseconds, the same unit as currentPosition and seekTo.
                binding.seekBar.max = mediaPlayer!!.duration
                binding.totalTime.text = timeFormat.format(mediaPlayer!!.duration)
                handler.post(progressUpdater)
                mediaPlayer!!.start()
            } else if (!mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start()
            }
            // The completion listener is installed on both the new-player path and the resume
            // path.
            mediaPlayer!!.setOnCompletionListener(CompletionDispatcher(3, this))
        } catch (e: Exception) {
            e.printStackTrace()
            // The updater is removed before the player is nulled, because progressUpdater
            // dereferences mediaPlayer with !! and would throw on its next tick.
            handler.removeCallbacks(progressUpdater)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Reschedules itself every 500 ms until the handler callbacks are removed, and installs a
     * fresh SeekListener on each tick.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            binding.audioTime.text = timeFormat.format(mediaPlayer!!.currentPosition)
            binding.seekBar.progress = mediaPlayer!!.currentPosition
            binding.seekBar.setOnSeekBarChangeListener(SeekListener(this@AudioPlayActivity))
            handler.postDelayed(this, 500)
        }
    }

    override fun initViews() {
        // The path arrives under the "type" extra that Launcher.start writes. initData reads it
        // with !!, so it must be non-null by then.
        filePath = intent.getStringExtra("type")
    }

    override fun initEvents() {
        // The same listener class serves two buttons, and the int argument tells them apart.
        binding.imPlay.setOnClickListener(PlayerActionListener(this, 0))
        binding.audioRename.setOnClickListener(FileActionListener(this, 0))
        binding.audioDelete.setOnClickListener(PlayerActionListener(this, 1))
        binding.audioShare.setOnClickListener(FileActionListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The updater is removed first so that no pending tick reads the player after it is
        // released.
        handler?.removeCallbacks(progressUpdater)
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Showing the play icon keeps the button in step with the player and animation, which are
        // paused next.
        val drawable = resources.getDrawable(R.mipmap.ic_play_white)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.imPlay.setImageDrawable(drawable)
        mediaPlayer?.pause()
        binding.lottieAnimationView.pauseAnimation()
    }

    /**
     * Renames the file inside AUDIO_DIR and keeps the original extension. For example, content
     * "clip" for "/d/old.m4a" targets AUDIO_DIR/clip.m4a.
     */
    class RenameCallback(private val activity: AudioPlayActivity) : RenameDialog.OnRenameListener {
        override fun onRename(content: String) {
            val outputDir = AppPaths.AUDIO_DIR
            val extension = MediaInfoUtils.getFileExtension(activity.filePath!!)
            val newPath = "$outputDir/$content.$extension"
            // Returns silently if the target already exists or the rename fails, and filePath
            // stays unchanged in both cases.
            if (File(newPath).exists()) return
            if (!MediaInfoUtils.renameFile(activity.filePath, newPath)) return

            MediaInfoUtils.deleteFile(activity.filePath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(activity, activity.filePath!!)
            // filePath is updated before the title and the media scan so that both use the new
            // file.
            activity.filePath = newPath

            LiveDataBus.getStickyLiveData<String>("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST")

            activity.binding.viewToolbar.title = MediaInfoUtils.getBaseName(newPath)
            // A single shared Toast is reused, so a repeat message replaces the text instead of
            // stacking a new toast.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "重命名成功！", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("重命名成功！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            MediaScanHelper(activity, activity.filePath!!) {}
        }
    }

    class DeleteConfirmListener(private val activity: AudioPlayActivity) : ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            // Removes the file and its MediaStore entry, posts the refresh key for list screens,
            // then closes the player.
            MediaInfoUtils.deleteFile(activity.filePath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(activity, activity.filePath!!)
            LiveDataBus.getStickyLiveData<String>("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST")
            activity.finish()
        }

        override fun onClose() {}
    }

    class SeekListener(private val activity: AudioPlayActivity) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        /**
         * Seeks only when the user releases the thumb, using the millisecond progress that the
         * updater also writes.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            activity.mediaPlayer!!.seekTo(seekBar.progress)
        }
    }

    object Launcher {
        fun start(activity: FragmentActivity, type: String?) {
            val b = Bundle()
            val intent = Intent(activity, AudioPlayActivity::class.java)
            // The key must match the one initViews reads.
            b.putString("type", type)
            intent.putExtras(b)
            activity.startActivity(intent)
        }
    }
}
