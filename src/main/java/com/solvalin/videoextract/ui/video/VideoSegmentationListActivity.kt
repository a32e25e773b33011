/*
 * Shows a list screen of local videos: the screen reads three string extras, shows a loading
 * message and runs a VideoScreensTask on a single background thread. The task receives this
 * activity, whose public dataList and adapter it can reach.
 */
package com.solvalin.videoextract.ui.video

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.VideoScreensTask
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.adapter.VideoMediaeListQuickAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoListBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoSegmentationListActivity : BaseActivityKt<ActivityVideoListBinding>() {
    companion object {
        const val initialValue = 0
    }

    /**
     * Plain fields filled from the intent in initViews and read by the scan task through this
     * activity.
     */
    var videoType = ""
    @JvmField
    var firstParam = ""
    @JvmField
    var secondParam = ""
    var adapter: VideoMediaeListQuickAdapter? = null
    @JvmField
    val dataList = ArrayList<_MediaInfo>()
    private lateinit var mExecutor: ExecutorService

    override fun initEvents() {
    }

    override fun initViews() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        //设置状态栏黑色字体
        val changeColor =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.decorView.systemUiVisibility = changeColor
        // Calling toString on a missing extra gives the text "null" rather than a null value.
        videoType = intent.getStringExtra("type").toString()
        firstParam = intent.getStringExtra("s1").toString()
        secondParam = intent.getStringExtra("s2").toString()
        // A single-thread executor runs the scan off the main thread, so tasks submitted to it run
        // one at a time in order.
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("视频扫描中...")
        // Submitted after showLoading, so the loading message is already up while the scan runs.
        mExecutor.submit(VideoScreensTask(this, 3))
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频列表")
    }
}
