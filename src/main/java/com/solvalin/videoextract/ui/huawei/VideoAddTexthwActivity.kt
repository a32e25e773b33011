/*
 * Text-on-video editor built on the HMS video editor SDK. initViews creates the editor, loads the
 * video into one lane and sizes the seek bar in milliseconds. Play, seek and onPlayProgress share
 * isPlaying and currentTime: the seek bar seeks only while paused, and playback callbacks move the
 * bar. New words start at currentTime. The bus topics "updateText" and "closePop" let the text
 * panel redraw the frame or close itself. Export writes into a new media entry and scans it before
 * the result screen opens.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.FileNameUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoAddTexthwBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.fragment.EditPanelFragment
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 视频加字
 * 采用华为HMS剪辑SDK: "add" puts a word on its own sticker lane at the play position, selects it and
 * opens the text panel (text, style, animation, bubble, flower) under the video; the timeline is
 * exported at 1920x1080 as "添加文字".
 */
class VideoAddTexthwActivity : BaseActivityKt<ActivityVideoAddTexthwBinding>(), HuaweiVideoEditor.PlayCallback {

    /**
     * Non-null from initViews on; every handler dereferences it with !!.
     */
    @JvmField
    var editor: HuaweiVideoEditor? = null

    /**
     * Path of the source video, taken from the _MediaInfo extra in initViews.
     */
    var videoPath: String? = null

    @JvmField
    var isPlaying = false

    /**
     * Play position in milliseconds, moved by the seek bar and by playback.
     */
    @JvmField
    var currentTime: Long? = 0

    /**
     * Timeline length in milliseconds; it is also the seek bar's maximum and the end of playback.
     */
    @JvmField
    var duration: Long? = 0

    /**
     * Formats milliseconds as minutes:seconds, for example 75000 gives 01:15. UTC keeps the
     * device's zone offset out of the value.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun initViews() {
        // A missing extra gives a null path.
        videoPath = (intent.getSerializableExtra("type") as _MediaInfo?)?.url
        editor = HuaweiVideoEditor.create(applicationContext)
        // The environment is initialised before the callback, display and first lane are set.
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        editor!!.timeLine.appendVideoLane().appendVideoAsset(videoPath)
        // Puts this editor in EditorManager's shared holder, where other screens, such as
        // VideoPipActivity, read lanes from.
        EditorManager.Holder.instance.setEditor(editor)
        duration = editor!!.timeLine.duration
        // A 10-minute video gives a maximum of 600000.
        binding.prossBar.max = duration!!.toInt()
        binding.endTime.text = timeFormat.format(duration)
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "添加文字")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener {
            isPlaying = !isPlaying
            binding.viewPlays.isSelected = isPlaying
            if (isPlaying) {
                // Plays from the current position to the end of the timeline.
                editor!!.playTimeLine(currentTime!!, duration!!)
            } else {
                editor!!.pauseTimeLine()
            }
        }

        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs both for drags and for progress set by onPlayProgress.
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
                // Seeks only while paused, so progress updates during playback don't seek the
                // running timeline.
                if (!isPlaying) {
                    editor!!.seekTimeLine(currentTime!!)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Touching the bar pauses playback, so the drag that follows seeks frames.
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.isSelected = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // A new word lasts 3 s from the play position; the panel edits the word stored as selected.
        binding.viewAdd.setOnClickListener {
            // Pausing first keeps currentTime fixed at the spot where the word is placed.
            editor!!.pauseTimeLine()
            // Every tap adds a new sticker lane. At currentTime 12000 the word covers 12000 to
            // 15000 ms.
            val word = editor!!.timeLine.appendStickerLane()
                .appendWord(getString(R.string.inputtext), currentTime!!, 3000)
            ConfigStore.put(word.uuid, "SelectedUUID")
            // replace keeps a single panel in viewEdit even after repeated taps.
            supportFragmentManager.beginTransaction().replace(R.id.viewEdit, EditPanelFragment()).commit()
        }

        // Redraws the paused frame at currentTime so that text edits become visible. Being sticky,
        // a value posted earlier is delivered when this starts observing.
        LiveDataBus.getStickyLiveData<String>("updateText").observe(this) {
            editor!!.refresh(currentTime!!)
        }
        LiveDataBus.getStickyLiveData<String>("closePop").observe(this) {
            // Does nothing when no panel is showing.
            supportFragmentManager.findFragmentById(R.id.viewEdit)?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }

        binding.viewConfirm.setOnClickListener {
            editor!!.pauseTimeLine()
            showLoading("正在操作中...")
            // A media entry named "添加文字" is created first. Its file path is both the export target
            // and the path used by the scan.
            val path = PathHelper.getPath(this, FileNameUtils.insertVideoToMediaStore(this, "添加文字")).toString()
            // The export callback gets the same path, so it can scan and open that file.
            HVEExportManager().exportVideo(editor, ExportCallback(this, path), HVEVideoProperty(1920, 1080), path)
        }
    }

    override fun onPause() {
        super.onPause()
        editor?.pauseTimeLine()
    }

    /**
     * stopEditor runs only if initViews created an editor.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (editor != null) {
            editor!!.stopEditor()
        }
    }

    override fun onPlayProgress(time: Long) {
        // Keeping currentTime in step means a pause or an added word uses the position that is
        // playing.
        currentTime = time
        // Setting progress triggers onProgressChanged, which skips seeking because isPlaying is
        // true.
        binding.prossBar.progress = time.toInt()
        runOnUiThread { binding.startTime.text = timeFormat.format(time) }
    }

    /**
     * Stopping or reaching the end resets the play button to its paused look.
     */
    override fun onPlayStopped() {
        isPlaying = false
        binding.viewPlays.isSelected = false
    }

    override fun onPlayFinished() {
        isPlaying = false
        binding.viewPlays.isSelected = false
    }

    override fun onPlayFailed() {
    }

    /** Export of the text screen: progress in the loading dialog, then the result screen. */
    class ExportCallback(
        private val activity: VideoAddTexthwActivity,
        private val outputPath: String
    ) : HVEExportManager.HVEExportVideoCallback {
        /**
         * The percentage uses integer math, for example time 3000 of 12000 gives 25%. post moves
         * the dialog update onto the UI thread.
         */
        override fun onCompileProgress(time: Long, duration: Long) {
            activity.binding.endTime.post {
                activity.showLoading(activity.getString(R.string.audio_pross) + (time * 100 / duration) + "%")
            }
        }

        override fun onCompileFinished(path: String?, uri: Uri?) {
            // The callback's path and uri are not used; outputPath is scanned, and the result
            // screen opens only after the scan.
            MediaScanHelper(activity, outputPath) {
                activity.dismissLoading()
                VideoResultActivity.startActivity(activity, outputPath, false)
                activity.finish()
            }
        }

        /**
         * A failed export only closes the loading dialog; no message is shown.
         */
        override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
            activity.binding.endTime.post { activity.dismissLoading() }
        }
    }
}
