/*
 * Rebuilds a single-video timeline and lays the chosen filter over it again at the stored
 * strength. export then writes the timeline into a new gallery entry, scans it and opens the
 * result screen.
 */
package com.solvalin.videoextract.ui.huawei

import android.net.Uri
import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.ui.misc.FileNameUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.PathHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.FilterData
import com.solvalin.videoextract.databinding.ActivityVideoExportBinding
import com.xiaoyin.nowatermk.R

/**
 * Exports a video with the filter chosen on the filter panel (extras "videoPath" and "filter"):
 * the filter is laid again over the chosen span at its strength, the timeline is exported at
 * 1920x1080 into the gallery as "视频滤镜", and the result screen opens.
 */
class VideoExportActivity : BaseActivityKt<ActivityVideoExportBinding>() {
    /**
     * Created in initViews and stopped and cleared in onDestroy.
     */
    var editor: HuaweiVideoEditor? = null
    var videoPath: String? = null
    var filterData: FilterData? = null

    override fun initViews() {
        videoPath = intent.getStringExtra("videoPath")
        // Without a filter extra, the video is exported without an effect.
        filterData = intent.getSerializableExtra("filter") as FilterData?
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setDisplay(binding.videoPlay)
        editor!!.timeLine.appendVideoLane().appendVideoAsset(videoPath)
        filterData?.let { data ->
            val end = if (data.selectEffectEndTime > data.selectEffectStartTime) data.selectEffectEndTime else editor!!.timeLine.duration
            val effect = editor!!.timeLine.appendEffectLane().appendEffect(
                HVEEffect.Options(data.name, data.effectId, data.path),
                data.selectEffectStartTime, end - data.selectEffectStartTime
            )
            // appendEffect can return null, and then no strength is set. The key is spelled as the
            // SDK expects it here.
            effect?.setFloatVal("FILTER_STRENTH_KEY", data.strength)
            binding.tvFilter.text = data.name
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频滤镜")
    }

    override fun initEvents() {
        binding.viewExport.setOnClickListener { export() }
    }

    private fun export() {
        showLoading("正在操作中...")
        // A new media entry named "视频滤镜" is created first, and its file path becomes the export
        // target.
        val outputPath = PathHelper.getPath(this, FileNameUtils.insertVideoToMediaStore(this, "视频滤镜")).toString()
        HVEExportManager().exportVideo(editor, object : HVEExportManager.HVEExportVideoCallback {
            override fun onCompileProgress(time: Long, duration: Long) {
                binding.viewExport.post {
                    // Double math keeps the fraction, for example 1 of 3 gives 33%.
                    showLoading(getString(R.string.audio_pross) + (time.toDouble() / duration * 100).toInt() + "%")
                }
            }

            override fun onCompileFinished(path: String?, uri: Uri?) {
                // The result screen opens only after the media scan of outputPath finishes.
                MediaScanHelper(this@VideoExportActivity, outputPath) {
                    dismissLoading()
                    VideoResultActivity.startActivity(this@VideoExportActivity, outputPath, false)
                    finish()
                }
            }

            override fun onCompileFailed(errorCode: Int, errorMessage: String?) {
                // On failure the dialog closes and a toast reports it, on the UI thread.
                binding.viewExport.post {
                    dismissLoading()
                    toast("导出失败")
                }
            }
        }, HVEVideoProperty(1920, 1080), outputPath)
    }

    override fun onPause() {
        super.onPause()
        editor?.pauseTimeLine()
    }

    override fun onDestroy() {
        // The editor is stopped and dropped before the base class teardown; the ?. calls make a
        // second stop a no-op.
        editor?.stopEditor()
        editor = null
        super.onDestroy()
    }
}
