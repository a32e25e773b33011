/*
 * Shows the video works with multi-select and delete. onInitData submits WorkVideoListTask(0) to a
 * single-thread executor, and confirming deletion submits WorkVideoListTask(1) to the same
 * executor, so a delete always runs after any load still queued. updateSelectionUi derives the
 * count label, the delete button's visibility and the select-all label from the isSelect flags in
 * videoList.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.WorkVideoListTask
import com.solvalin.videoextract.adapter.WorkVideoMultipleListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityWorkVideoListBinding
import com.solvalin.videoextract.tools.view.ConfirmDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 视频作品多选
 */
class WorkVideoMultipleListActivity : BaseActivityKt<ActivityWorkVideoListBinding>() {
    /**
     * Nothing in this class sets this to true; updateSelectionUi clears it whenever not every item
     * is selected.
     */
    @JvmField
    var allSelected = false

    lateinit var mExecutor: ExecutorService

    lateinit var adapter: WorkVideoMultipleListAdapter

    @JvmField
    val videoList: ArrayList<_MediaInfo> = ArrayList()

    override fun initEvents() {
        binding.tvAll.setOnClickListener(ClickDispatcher(15, this))
        binding.tvDel.setOnClickListener(ClickDelegate(18, this))
    }

    override fun onInitData() {

        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("\u89c6\u9891\u626b\u63cf\u4e2d...")
        // 在子线程中加载数据
        mExecutor.submit(WorkVideoListTask(this, 0))

    }

    override fun initViews() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(binding.toolbar, "\u89c6\u9891\u4f5c\u54c1")
    }

    /**
     * Builds a new list on each call, in videoList order; it is empty when nothing is selected.
     */
    fun getSelectedItems(): ArrayList<_MediaInfo> {
        val selectedList: ArrayList<_MediaInfo> = arrayListOf()
        for (i in videoList.indices) {
            if (videoList[i].isSelect) {
                selectedList.add(videoList[i])
            }
        }
        return selectedList
    }

    /**
     * With 3 videos all selected, tvAll gets the first label and allSelected is left unchanged.
     * With 2 of 3 selected, it gets the second label and allSelected becomes false. With no
     * videos, the count is 0, delete is hidden and allSelected is false.
     */
    fun updateSelectionUi() {
        val selectedList = getSelectedItems()
        binding.tvNum.text = "\u5df2\u9009(${selectedList.size})"
        if (selectedList.size > 0) {
            binding.tvDel.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
        }

        if (videoList.size != 0 && selectedList.size == videoList.size) {
            binding.tvAll.text = "\u53d6\u6d88\u5168\u9009"
        } else {
            binding.tvAll.text = "\u5168\u9009"
            allSelected = false
        }
    }

    /**
     * Only onConfirm acts; closing the dialog leaves the list and selection as they were.
     */
    class DeleteConfirmListener(private val activity: WorkVideoMultipleListActivity) :
        ConfirmDialog.ConfirmListener {

        override fun onConfirm() {
            activity.showLoading("\u6b63\u5728\u5220\u9664\u4e2d...")
            activity.mExecutor.submit(WorkVideoListTask(activity, 1))
        }

        override fun onClose() {
        }
    }

}
