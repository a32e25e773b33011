/*
 * Lists files with multi-select and batch delete, loading them by submitting BatchFileListTask to
 * a single-thread executor once the views are set up. Clicks on the select-all and delete buttons
 * go to ClickDispatcher and ClickDelegate, which receive the activity and a numeric code.
 * Selection is kept as the isSelect flag on each mediaList item; getSelectedList reads it back,
 * and refreshSelectState shows it in the header.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.BatchFileListTask
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.solvalin.videoextract.adapter.WorkFileMultipleListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityWorkVideoListBinding
import com.solvalin.videoextract.tools.view.ConfirmDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WorksFileListBatchActivity : BaseActivityKt<ActivityWorkVideoListBinding>() {

    @JvmField
    var adapter: WorkFileMultipleListAdapter? = null


    override fun initEvents() {
        // The numeric codes are passed through unchanged; what each click does is decided inside
        // those listener classes.
        binding.tvAll.setOnClickListener(ClickDispatcher(17, this))
        binding.tvDel.setOnClickListener(ClickDelegate(19, this))
    }

    override fun initViews() {
        // One worker thread, so the initial scan and any later delete task run strictly one after
        // the other.
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("文件扫描中...")
        mExecutor?.submit(BatchFileListTask(this, defaultIndex))
    }


    override fun initData() {
        // 沉浸式状态栏设置
        val decorView: View = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // Replaces the flags set above, so the final set is fullscreen layout with a light status
        // bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.toolbar.run {
            setupToolbar(this, "我的文案")
        }
    }

   @JvmField
   val mediaList: ArrayList<_MediaInfo> = ArrayList()

    /**
     * Returns a new list of the items whose isSelect is set, in mediaList order; it is empty when
     * nothing is selected.
     */
    fun getSelectedList(): ArrayList<_MediaInfo> {
        val selectedList = arrayListOf<_MediaInfo>()
        for (media in mediaList) {
            if (media.isSelect) {
                selectedList.add(media)
            }
        }
        return selectedList
    }


    fun refreshSelectState() {
        val selectedList = getSelectedList()
        binding.tvNum.text = "已选(${selectedList.size})"
        if (selectedList.size > 0) {
            binding.tvDel.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
        }
        // An empty list never counts as fully selected, so with no files the label stays on
        // select-all.
        if (mediaList.size != 0 && selectedList.size == mediaList.size) {
            binding.tvAll.setText("取消全选")
        } else {
            binding.tvAll.setText("全选")
            allSelected = false
        }
    }

    @JvmField
    var allSelected = false


    lateinit var mExecutor: ExecutorService


    companion object {
        const val defaultIndex = 0
    }

    /**
     * Dialog callback that shows a loading indicator and queues BatchFileListTask with 1, where
     * the first load used defaultIndex; onClose does nothing, so the selection stays as it was.
     */
    class BatchDeleteListener(private val activity: WorksFileListBatchActivity) :
        ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            activity.showLoading("正在删除中...")
            activity.mExecutor?.submit(
                BatchFileListTask(
                    activity, 1
                )
            )
        }

        override fun onClose() {

        }
    }
}
