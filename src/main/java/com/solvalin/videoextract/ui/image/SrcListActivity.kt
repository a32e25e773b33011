/*
 * Lists the image files found under AppPaths.VIDEO_DIR in a three-column grid where items can be
 * selected and deleted. initViews queries the images on a single-thread executor and clears every
 * item's selection, then builds the adapter and click handling on the main thread. Deletions run
 * on that same executor, so a delete queued during loading waits for the scan to finish. mediaList
 * is the one list shared by the adapter, the select-all button, getSelectedList and the delete
 * listener. After each change, updateSelectionUi recomputes the delete button, the count text and
 * allSelected from it.
 */
package com.solvalin.videoextract.ui.image

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.MediaLoader
import com.solvalin.videoextract.adapter.SrcListQuickAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivitySrcListBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SrcListActivity : BaseActivityKt<ActivitySrcListBinding>() {
    companion object {
        const val defaultValue = 0;
    }

    /**
     * Starts true, so item taps toggle selection rather than opening the viewer until something
     * sets it false.
     */
    var selectMode: Boolean = true // 是否可多选
    /**
     * updateSelectionUi resets this from the actual selection, so it stays correct after single
     * taps as well as select-all.
     */
    var allSelected = false
    val mediaList = ArrayList<_MediaInfo>()
    var adapter: SrcListQuickAdapter? = null
    private lateinit var executor: ExecutorService

    override fun initEvents() {
        binding.tvDel.setOnClickListener {
            ConfirmDialog(this@SrcListActivity, SrcDeleteListener(this@SrcListActivity)).showConfirmDialog(
                "注意",
                "是否删除选中的文件",
                "确定"
            )
        }

        binding.tvAll.setOnClickListener {
            // With an empty list nothing changes, and the button text and allSelected keep their
            // values.
            if (mediaList.size == 0) {
                return@setOnClickListener
            } else {
                // Every item gets the opposite of the current allSelected: with 5 items and
                // allSelected false, all 5 become selected and allSelected turns true.
                mediaList.forEachIndexed { _, mediaInfo ->
                    mediaInfo.setSelect(!allSelected)
                }
                allSelected = !allSelected
                adapter?.notifyDataSetChanged()
                updateSelectionUi()
            }
        }
    }

    override fun initViews() {
        executor = Executors.newSingleThreadExecutor()
        showLoading("图片扫描中...")
        executor.submit {
            // The list is filled and its selection cleared on the worker thread, and the adapter
            // is built only afterwards, in runOnUiThread.
            this@SrcListActivity.mediaList.addAll(MediaLoader.queryImages(this@SrcListActivity, AppPaths.VIDEO_DIR))
            mediaList.forEachIndexed { _, mediaInfo ->
                mediaInfo.apply {
                    isSelect = false
                }
            }
            allSelected = false
            runOnUiThread {
                // 在主线程中更新 UI
                updateSelectionUi()
                val quickAdapter = SrcListQuickAdapter().apply { submitList(mediaList) }
                adapter = quickAdapter
                quickAdapter.animationEnable = true
                quickAdapter.itemAnimation = AlphaInAnimation(mFrom = 0.1f)
                // Same logic as SrcItemClickHandler, applied to the local adapter: taps toggle
                // selection while selectMode is true and open ShowImageActivity otherwise.
                quickAdapter.setOnItemClickListener { _, _, position ->
                    if (selectMode) {
                        mediaList[position].setSelect(!mediaList[position].isSelect)
                        quickAdapter.notifyItemChanged(position)

                        updateSelectionUi()
                    } else {
                        ShowImageActivity.run {
                            ShowImageActivity.Launcher.start(
                                this@SrcListActivity,
                                mediaList[position].url
                            )
                        }
                    }
                }
                binding.mVideoRecyclerView.adapter = quickAdapter
                // Three columns, scrolling vertically, not reversed.
                binding.mVideoRecyclerView.layoutManager =
                    GridLayoutManager(this@SrcListActivity, 3, RecyclerView.VERTICAL, false)
                dismissLoading()
            }
        }

        // Each value seen on this key only reruns updateSelectionUi; the value itself is ignored.
        LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").observe(this) {
            updateSelectionUi()
        }
    }

    override fun initData() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(binding.toolbar, "图片作品")
    }

    /**
     * Returns a new list of the items whose isSelect is set, in list order, so the delete listener
     * can remove those items from mediaList while still holding it.
     */
    fun getSelectedList(): ArrayList<_MediaInfo> {
        val selectedList = ArrayList<_MediaInfo>();
        mediaList.forEachIndexed { _, mediaInfo ->
            if (mediaInfo.isSelect) {
                selectedList.add(mediaInfo)
            }
        }
        return selectedList
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateSelectionUi() {
        val selectedList = getSelectedList()
        if (selectedList.size > 0) {
            binding.tvDel.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
        }
        binding.tvNum.text = "已选(" + selectedList.size + ")"
        // The size check keeps an empty list from counting as fully selected: with 0 items, the
        // button shows the select-all text and allSelected is false.
        if (mediaList.size != 0 && selectedList.size == mediaList.size) {
            binding.tvAll.text = "取消全选"
            allSelected = true
        } else {
            binding.tvAll.text = "全选"
            allSelected = false
        }
    }

    class SrcDeleteListener(val activity: SrcListActivity) : ConfirmDialog.ConfirmListener {
        override fun onClose() {
            // 点击关闭按钮后执行

        }

        /**
         * The selection is read inside the executor task, so it reflects mediaList at the moment
         * the task runs, not when the dialog was confirmed.
         */
        override fun onConfirm() {
            // 点击确定按钮后执行
            activity.showLoading("正在删除中...")
            activity.executor.submit {
                val selectedList = activity.getSelectedList()
                selectedList.forEach {
                    MediaInfoUtils.deleteFile(it.url)
                    MediaInfoUtils.deleteFileFromMediaStore(activity, it.url)
                }
                // Items leave mediaList only after every selected url has gone through deleteFile and
                // deleteFileFromMediaStore, on the main thread with the UI refresh.
                activity.runOnUiThread {
                    // Matching goes through the set, so it uses _MediaInfo's equals and hashCode.
                    activity.mediaList.removeAll(selectedList.toSet())
                    activity.adapter?.notifyDataSetChanged()
                    activity.updateSelectionUi()
                    activity.dismissLoading()
                }
            }
        }
    }
}
