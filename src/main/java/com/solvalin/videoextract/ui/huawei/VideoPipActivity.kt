/*
 * Picture-in-picture editor built on the HMS video editor SDK. The main video sits on lane 0.
 * Play, seek and onPlayProgress share isPlaying and currentTime as on the other editor screens.
 * addPip adds each picked clip as a new lane, resizes it from the main clip, selects it and posts
 * the selection on the sticky "MaterialEditData" topic, which this screen observes too.
 * updateDuration must run after any lane change so the seek bar covers the longer timeline.
 */
package com.solvalin.videoextract.ui.huawei

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.DispatchRunnable
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.ProgressUpdateTask
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.VideoPipClickListener
import com.huawei.hms.videoeditor.ui.misc.PipEditClickListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.MaterialEditData
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoPipBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.video.VideoDetailsActivity
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 画中画
 * 采用华为HMS剪辑SDK: the chosen video plays on the main lane; clips picked with "add" go on their
 * own lanes over it, shrunk to a third of the frame in the top-right corner. The selected clip can
 * be deleted or given its own volume, and the whole timeline is exported at 1920x1080 as "画中画".
 */
class VideoPipActivity : BaseActivityKt<ActivityVideoPipBinding>(), HuaweiVideoEditor.PlayCallback {

    /**
     * Non-null from initViews on; it is also published through EditorManager for other screens.
     */
    @JvmField
    var editor: HuaweiVideoEditor? = null

    @JvmField
    var videoPath: String? = null

    @JvmField
    var isPlaying = false

    /**
     * Play position in milliseconds, moved by the seek bar and by playback.
     */
    @JvmField
    var currentTime: Long? = 0

    /** Length of the timeline as shown on the position bar. */
    @JvmField
    var totalDuration: Long? = 0

    /** End of playback started from the play button; the timeline length. */
    @JvmField
    var duration: Long? = 0

    /** The material being edited (a picture-in-picture clip once one was added). */
    @JvmField
    val materialList = ArrayList<MaterialEditData>()

    /** The selection as last announced under "MaterialEditData". */
    @JvmField
    val pipList = ArrayList<Any?>()

    /**
     * Formats milliseconds as minutes:seconds, for example 75000 gives 01:15. UTC keeps the
     * device's zone offset out of the value.
     */
    @JvmField
    val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun initViews() {
        // A missing extra gives a null path.
        videoPath = (intent.getSerializableExtra("type") as _MediaInfo?)?.url
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.videoPlay)
        editor!!.timeLine.appendVideoLane().appendVideoAsset(videoPath)
        EditorManager.Holder.instance.setEditor(editor)
        // Sizes the seek bar to the timeline with only the main video on it.
        updateDuration()
        // The delete and volume controls start hidden, since no clip has been added or selected
        // yet.
        binding.delPip.visibility = View.GONE
        binding.tvVol.visibility = View.GONE
        binding.vol.visibility = View.GONE
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "画中画")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener(PipEditClickListener(this, 0))
        binding.delPip.setOnClickListener(PipEditClickListener(this, 1))
        binding.viewConfirm.setOnClickListener(PipEditClickListener(this, 2))
        binding.addPip.setOnClickListener(VideoPipClickListener(this, 0))
        binding.tvVol.setOnClickListener(VideoPipClickListener(this, 1))
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs both for drags and for progress set by onPlayProgress. It seeks only while
            // paused, so playback isn't interrupted.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.startTime.text = timeFormat.format(progress)
                currentTime = progress.toLong()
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
        // Being sticky, the last selection is delivered again when this starts observing.
        LiveDataBus.getStickyLiveData<Any>("MaterialEditData").observe(this, UiChangeObserver(5, this))
        LiveDataBus.getStickyLiveData<Any>("isVol").observe(this, LiveDataObserver(4, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, including a cancel, is ignored, and so is a result without
        // "select_result".
        if (resultCode != requestCode) return
        val picked = data?.getSerializableExtra("select_result") as _MediaInfo? ?: return
        addPip(picked.url)
    }

    /** Puts the clip at [path] on a new lane from the play position, shrunk into the top-right third. */
    fun addPip(path: String?) {
        // Without an editor, nothing is added.
        val editor = editor ?: return
        // The play state is reset together with the pause so that the button matches.
        editor.pauseTimeLine()
        isPlaying = false
        binding.viewPlays.isSelected = false
        // Each clip gets its own new video lane. A null asset ends the method before any resizing
        // or selection.
        val asset = editor.timeLine.appendVideoLane().appendVideoAsset(path) ?: return
        // Lane 0, asset 0 is the main video. A 1920x1080 main clip makes the new clip 640x360; if
        // the main clip has no size, the new clip keeps its own.
        val frame = editor.timeLine.getVideoLane(0).getAssetByIndex(0) as HVEVisibleAsset?
        val size = frame?.size
        if (size != null) {
            asset.setSize(size.width / 3, size.height / 3)
        }
        // A clip longer than the rest lengthens the timeline, so the bar range is recomputed.
        updateDuration()
        ConfigStore.put(asset.uuid, "SelectedUUID")
        // The list holds only the new clip. A copy is posted so later changes to materialList
        // don't alter the value already sent.
        materialList.clear()
        materialList.add(MaterialEditData(asset, MaterialEditData.MaterialType.PIP_LANE))
        LiveDataBus.getStickyLiveData<Any>("MaterialEditData").postValue(ArrayList(materialList))
        runOnUiThread(DispatchRunnable(editor, this, 3, asset))
    }

    private fun updateDuration() {
        // Both fields take the same value. Needs editor to be set, because of the !!.
        totalDuration = editor!!.timeLine.duration
        duration = totalDuration
        binding.prossBar.max = totalDuration!!.toInt()
        binding.endTime.text = timeFormat.format(totalDuration)
    }

    /** The transition leaving the main-lane clip at [index] (its "from" is index or its "to" index + 1). */
    fun getTransitionEffect(index: Int): HVEEffect? {
        val lane = EditorManager.Holder.instance.getMainLane() ?: return null
        for (effect in lane.transitionEffects) {
            if (effect.getIntVal("from") == index || effect.getIntVal("to") == index + 1) {
                return effect
            }
        }
        return null
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused when the screen leaves the foreground.
        editor?.pauseTimeLine()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (editor != null) {
            editor!!.stopEditor()
        }
    }

    override fun onPlayProgress(time: Long) {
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

    /** Export of the picture-in-picture screen: progress in the loading dialog, then the details screen. */
    class CompileCallback(
        private val activity: VideoPipActivity,
        private val outputPath: String
    ) : HVEExportManager.HVEExportVideoCallback {
        override fun onCompileProgress(time: Long, duration: Long) {
            // post hands the progress numbers to ProgressUpdateTask on the UI thread.
            activity.binding.endTime.post(ProgressUpdateTask(activity, time, duration, 3))
        }

        override fun onCompileFinished(path: String?, uri: Uri?) {
            // The callback's path and uri are not used; outputPath is scanned before the details
            // screen opens.
            MediaScanHelper(activity, outputPath) {
                activity.dismissLoading()
                VideoDetailsActivity.IntentLauncher.launch(activity, outputPath)
                activity.finish()
            }
        }

        override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
            // A failed export only closes the loading dialog.
            activity.binding.endTime.post { activity.dismissLoading() }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_POSITION = 0
        /** Request (and result) code of the clip picker. */
        const val requestCode = 1003
    }
}
