/*
 * Previews one video in the editor and lets the user pick a canvas ratio from a horizontal icon
 * list. A pick is applied to the editor at once, and the paused frame is redrawn. initViews must
 * run first: it creates the editor, loads the clip named by the "type" extra, publishes the editor
 * through EditorManager and sizes the seek bar to the timeline. The seek bar and the editor's play
 * callbacks keep currentTime, the bar and the time labels in step, and isPlaying decides which
 * side drives. ExportVideoCallback then carries the export through the media scan to the details
 * screen and ends this screen.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.bean.HVERational
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateTask
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.adapter.ProportionAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoProportionBinding
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 画布比例
 * 采用华为HMS剪辑SDK: the chosen ratio becomes the canvas of the output, which is exported at
 * 1920x1080 into the gallery as "画布比例".
 */
class VideoProportionActivity : BaseActivityKt<ActivityVideoProportionBinding>(), HuaweiVideoEditor.PlayCallback {

    @JvmField
    var videoPath: String? = null

    @JvmField
    var editor: HuaweiVideoEditor? = null

    @JvmField
    var isPlaying = false

    @JvmField
    var currentTime: Long? = 0

    @JvmField
    var duration: Long? = 0

    /** Index of the chosen ratio, -1 before one is chosen. */
    @JvmField
    var selectedPosition = -1

    var adapter: ProportionAdapter? = null

    /**
     * Formats a millisecond count as elapsed minutes and seconds. UTC keeps the device's offset
     * out of the result, so 75000 gives 01:15.
     */
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The ratios, in the order of their icons; 2.35:1 is kept in hundredths. */
    val proportions = arrayListOf(
        HVERational(9, 16), HVERational(16, 9), HVERational(1, 1), HVERational(4, 3),
        HVERational(3, 4), HVERational(235, 100), HVERational(9, 21), HVERational(21, 9)
    )

    /**
     * The icons run parallel to proportions: icon i stands for proportions[i], and the adapter's
     * click position indexes both lists, so the two must keep the same order and length.
     */
    private val icons = listOf(
        R.mipmap.crop_9_16, R.mipmap.crop_16_9, R.mipmap.crop_1_1, R.mipmap.crop_4_3,
        R.mipmap.crop_3_4, R.mipmap.crop_2_35_1, R.mipmap.crop_9_21, R.mipmap.crop_21_9
    )

    override fun initViews() {
        videoPath = intent.getStringExtra("type")
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        editor!!.timeLine.appendVideoLane().appendVideoAsset(videoPath)
        // Publishing the editor through EditorManager lets other code reach this timeline, as the
        // speed curve editor does through getTimeLine.
        EditorManager.Holder.instance.setEditor(editor)
        // This is read after the clip is appended, so it is the clip's length. The bar's max and
        // the end label both come from it, so bar progress is in the same unit as timeline time.
        duration = editor!!.timeLine.duration
        binding.prossBar.max = duration!!.toInt()
        binding.endTime.text = timeFormat.format(duration)

        adapter = ProportionAdapter(this, proportions)
        adapter!!.submitList(icons)
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        // The click position goes through selectProportion, which drops positions outside
        // proportions.
        adapter!!.setOnItemClickListener { _, _, position -> selectProportion(position) }
        binding.recycler.post(UiTaskRunner(24, this))
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "画布比例")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(ClickDispatcher(20, this))
        binding.saveVideo.setOnClickListener(ClickDelegate(22, this))
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This runs for drags and also when onPlayProgress sets the bar. The timeline is
            // sought only when not playing, so playback is not made to seek to the point it has
            // just reported.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
                if (!isPlaying) {
                    editor!!.seekTimeLine(currentTime!!)
                }
            }

            // Touching the bar during playback first pauses it and unselects the play button, so
            // the drag then seeks the paused timeline through onProgressChanged.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (isPlaying) {
                    editor!!.pauseTimeLine()
                    isPlaying = false
                    binding.viewPlays.isSelected = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Gives the canvas the ratio at [position] and redraws the current frame. */
    fun selectProportion(position: Int) {
        if (position < 0 || position >= proportions.size) return
        // notifyDataSetChanged redraws every row, so only the newly chosen icon shows as selected.
        selectedPosition = position
        adapter!!.selectedIndex = position
        adapter!!.notifyDataSetChanged()
        editor!!.setCanvasRatio(proportions[position])
        // Seeking to the current time redraws the frame with the new canvas, even while playback
        // is paused.
        editor!!.seekTimeLine(editor!!.timeLine.currentTime)
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips the pause when initViews has not yet created the editor.
        editor?.pauseTimeLine()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the editor here ties the editor's life to this screen.
        editor?.stopEditor()
    }

    override fun onPlayProgress(time: Long) {
        currentTime = time
        binding.prossBar.progress = time.toInt()
        // The label is set through runOnUiThread because the callback's thread is not given.
        runOnUiThread { binding.startTime.text = timeFormat.format(time) }
    }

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

    /** Export of the canvas screen: progress in the loading dialog, then the details screen. */
    class ExportVideoCallback(
        private val activity: VideoProportionActivity,
        private val outputPath: String
    ) : HVEExportManager.HVEExportVideoCallback {
        override fun onCompileProgress(time: Long, duration: Long) {
            // Posting on a view moves the progress update onto the main thread, since compile
            // callbacks need not arrive on it.
            activity.binding.endTime.post(ProgressUpdateTask(activity, time, duration, 4))
        }

        override fun onCompileFinished(path: String?, uri: Uri?) {
            // The scan uses outputPath from construction, not the path argument. The dialog is
            // closed, the details screen opened and this screen finished only inside the scan's
            // callback.
            MediaScanHelper(activity, outputPath) {
                activity.dismissLoading()
                VideoDetailsActivity.IntentLauncher.launch(activity, outputPath)
                activity.finish()
            }
        }

        override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
            // Failure only closes the loading dialog on the main thread; the error code and
            // message are not shown.
            activity.binding.endTime.post { activity.dismissLoading() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
