/*
 * Takes the video named by the "path" extra and grabs up to 10 PNG frames from it with FFmpeg. The
 * frames go into a new timestamped folder under AppPaths.ROOT_DIR/DCIM. initViews resolves the
 * duration and creates the folder, then starts extraction with a loading dialog showing. Progress
 * and completion go to ExtractProgressCallback through a TagSubscriber. imageList holds the
 * scanned frames, and prepareExtraction clears it before a new query.
 */
package com.solvalin.videoextract.ui.video

import android.graphics.Color
import android.util.Log
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.ExtractProgressCallback
import com.solvalin.videoextract.adapter.ImageListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityImageListBinding
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoExtractImageActivity : BaseActivityKt<ActivityImageListBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }
    var imageAdapter: ImageListAdapter? = null
    var executor: ExecutorService? = null

    var duration: Long = 0
    var mediaType = ""
    var sourcePath = ""
    @JvmField
    var savePath = ""
    val imageList: ArrayList<_MediaInfo> = ArrayList()
    override fun initEvents() {

    }

    override fun initViews() {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //设置状态栏颜色
        window.statusBarColor = Color.TRANSPARENT
        // 设置字体颜色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A missing extra becomes the literal string "null", because toString is called on a
        // nullable String.
        mediaType = intent.getStringExtra("type").toString()
        sourcePath = intent.getStringExtra("path").toString()
        duration = MediaInfoUtils.getLocalVideoBean(sourcePath).duration
        executor = Executors.newSingleThreadExecutor()
        showLoading("图片扫描中...")
        // The folder name has no year and only second precision. Two runs within the same second
        // share one folder.
        val df: DateFormat = SimpleDateFormat("MM_dd_HH_mm_ss")
        val date = Date(System.currentTimeMillis())
        savePath = AppPaths.ROOT_DIR + "/DCIM/" + df.format(date)
        val f = File(savePath)
        // mkdirs also creates any missing parent directories of the DCIM path.
        if (!f.exists()) f.mkdirs()
        Log.i("======", "savePath:$savePath")
        extractFramesInChunks(sourcePath, duration, savePath)
    }

    override fun initData() {
        setupToolbar(binding.toolbar,"选择图片操作")
        binding.toolbar.setNavigationOnClickListener(ToolScreenClickListener(this,4))
    }

    private fun extractFramesInChunks(
        inputPath: String,
        durationMs: Long,
        outputPath: String) {
        val progressCallback = ExtractProgressCallback(this)
        val srcPath = inputPath
        // Interval in seconds between the 10 extracted frames
        val durationFrame = durationMs / 10000

        // Short videos take two frames per second instead. A 3 s clip yields about 6 frames, and
        // -vframes caps the count at 10 either way.
        val command = if (durationFrame <= 0) {
            RxFFmpegCommandList().apply {
                append("-i");
                append(srcPath);
                append("-vf");
                append("fps=2")
                append("-vframes");
                append("10")
                // FFmpeg expands %02d into two-digit sequence numbers, so the files sort in frame
                // order.
                append("$outputPath/%02d.png")
            }.build()
        } else {
            RxFFmpegCommandList().apply {
                append("-i");
                append(srcPath);
                append("-vf");
                append("fps=1/$durationFrame")
                append("-vframes");
                append("10")
                append("$outputPath/%02d.png")
            }.build()
        }

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(command)
            .subscribe(TagSubscriber("VIDEO_TAG_EXTRACT_IMAGE", progressCallback))
    }

    /** Empties the frame list before the scanned frames of savePath are queried into it. */
    fun prepareExtraction() {
        imageList.clear()
    }
}
