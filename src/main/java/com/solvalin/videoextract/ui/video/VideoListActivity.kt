/*
 * Lists videos for the operation named by the "type" extra. initViews shows a loading state and
 * submits VideoScreensTask to a single-thread executor. It also writes default values for three
 * sort keys. When the sort dialog reports a choice, onSortSelected reorders videoList in place and
 * pushes it back to the adapter with a matching timeMode.
 */
package com.solvalin.videoextract.ui.video

import android.view.View
import com.huawei.hms.videoeditor.ui.misc.VideoScreensTask
import com.huawei.hms.videoeditor.ui.misc.MediaInfoComparator
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoSortComparator
import com.huawei.hms.videoeditor.ui.misc.VideoPlaybackClickListener
import com.solvalin.videoextract.adapter.VideoListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoListBinding
import com.solvalin.videoextract.tools.view.SortDialog
import com.solvalin.videoextract.tools.view.SortDialog.OnSortListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoListActivity : BaseActivityKt<ActivityVideoListBinding>(), OnSortListener {

    @JvmField
    var videoType = ""
    @JvmField
    val videoList = java.util.ArrayList<_MediaInfo>()

    /**
     * The dialog is built on first access, with this activity as both its context and its sort
     * listener.
     */
    val sortDialog: SortDialog by lazy {
        SortDialog(this, this)
    }

    @JvmField
    var adapter: VideoListAdapter? = null
    /**
     * Assigned in initViews, so touching it earlier throws.
     */
    private lateinit var mExecutor: ExecutorService

    override fun initViews() {
        // 沉浸式状态栏，深色状态栏图标
        val decorView = window.decorView
        decorView.systemUiVisibility = 1280
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = 9216
        // toString() on a missing extra yields the text "null", which matches no branch below.
        videoType = intent.getStringExtra("type").toString()
        // A single thread runs submitted tasks one at a time, in the order they were submitted.
        mExecutor = Executors.newSingleThreadExecutor()

        showLoading("视频扫描中...")
        // Only these two types make the search button visible. Every other type keeps the layout's
        // own visibility.
        when (videoType) {
            "VIDEO_TAG_FORMAT" -> {
                binding.btnSearch.visibility = View.VISIBLE
            }
            "VIDEO_TAG_ZIP" -> {
                binding.btnSearch.visibility = View.VISIBLE
            }
        }
        mExecutor.submit(VideoScreensTask(this, 0))

        // 各排序选项的默认值
        ConfigStore.put("5", "rqsx")
        ConfigStore.put("4", "scsx")
        ConfigStore.put("2", "dxsx")
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "选择视频操作")
    }

    override fun initEvents() {
        binding.btnPaixu.setOnClickListener(ToolScreenClickListener(this, 6))
        binding.btnSearch.setOnClickListener(VideoPlaybackClickListener(this, 3))
    }

    /**
     * adapter must be non-null here or !! throws. Types 1 and 2 use timeMode 3, types 3 and 4 use
     * 4, and types 5 and 6 use 1. Any other value changes nothing.
     */
    override fun onSortSelected(type: Int) {
        when (type) {
            1 -> {
                videoList.sortWith(VideoSortComparator(12))
                adapter!!.timeMode = 3
                adapter!!.submitList(videoList)
                // The sort works on the list in place, so the whole list is redrawn rather than
                // diffed.
                adapter!!.notifyDataSetChanged()
            }
            2 -> {
                videoList.sortWith(MediaInfoComparator(7))
                adapter!!.timeMode = 3
                adapter!!.submitList(videoList)
                adapter!!.notifyDataSetChanged()
            }
            3 -> {
                videoList.sortWith(MediaInfoComparator(6))
                adapter!!.timeMode = 4
                adapter!!.submitList(videoList)
                adapter!!.notifyDataSetChanged()
            }
            4 -> {
                videoList.sortWith(VideoSortComparator(13))
                adapter!!.timeMode = 4
                adapter!!.submitList(videoList)
                adapter!!.notifyDataSetChanged()
            }
            5 -> {
                videoList.sortWith(MediaInfoComparator(8))
                adapter!!.timeMode = 1
                adapter!!.submitList(videoList)
                adapter!!.notifyDataSetChanged()
            }
            6 -> {
                videoList.sortWith(VideoSortComparator(11))
                adapter!!.timeMode = 1
                adapter!!.submitList(videoList)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Closing the dialog without a choice leaves the list and adapter untouched.
     */
    override fun onClose() {

    }

    companion object {
        @JvmField
        val ZERO_SORT = 0
    }
}
