/*
 * Lists the files found in AppPaths.FILE_DIR, sorted with MediaInfoComparator(3). Each row offers
 * rename, share and delete through separate handler objects. The base activity's hooks set things
 * up: initViews styles the window, sets the toolbar and subscribes to the refresh key, and
 * onInitData builds the list and loads it. The adapter starts on an empty list so its empty layout
 * shows until the query returns.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.MediaInfoComparator
import com.huawei.hms.videoeditor.ui.misc.DeleteConfirmHandler
import com.huawei.hms.videoeditor.ui.misc.MediaLoader
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.WorkFileItemClickHandler
import com.huawei.hms.videoeditor.ui.misc.WorkFileItemClickListener
import com.huawei.hms.videoeditor.ui.misc.WorkFileShareHandler
import com.solvalin.videoextract.adapter.WorkFileListAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityWorkFileListBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.xiaoyin.nowatermk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的文件列表
 *
 */
class WorkFileListActivity : BaseActivityKt<ActivityWorkFileListBinding>() {

    /**
     * Nullable and assigned in onInitData, so the later `!!` uses depend on that method having run
     * first.
     */
    @JvmField
    var adapter: WorkFileListAdapter? = null

    /**
     * Replaced by a new list once the directory query returns, so any reference taken earlier
     * points to the old, empty list.
     */
    @JvmField
    var mediaList: MutableList<_MediaInfo> = mutableListOf()

    override fun initEvents() {
        binding.viewSubmitLink.setOnClickListener(ClickDelegate(16, this))
    }

    override fun onInitData() {
        binding.mVideoRecyclerView.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = WorkFileListAdapter()
        // Submitting the empty list first lets the RecyclerView show the empty layout before any
        // data exists.
        adapter!!.submitList(mediaList)
        binding.mVideoRecyclerView.adapter = adapter
        // Row taps and the three child views per row each get their own handler, keyed by view id.
        adapter!!.setOnItemClickListener(
            WorkFileItemClickListener(this)::invoke
        )

        adapter!!.addOnItemChildClickListener(
            R.id.viewReName, WorkFileItemClickHandler(this)::invoke
        )

        adapter!!.addOnItemChildClickListener(
            R.id.viewShare, WorkFileShareHandler(this)::invoke
        )

        adapter!!.addOnItemChildClickListener(
            R.id.viewDelete, DeleteConfirmHandler(this)::invoke
        )

        // With isEmptyViewEnable on, R.layout.empty shows whenever the submitted list has no
        // items.
        adapter!!.apply {
            setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
            setEmptyViewLayout(this@WorkFileListActivity, R.layout.empty)
            isEmptyViewEnable = true

        }

        // lifecycleScope cancels this coroutine when the activity is destroyed, and
        // withContext(Dispatchers.Main) runs the directory query on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                mediaList =
                    MediaLoader.queryFilesInDir(
                        this@WorkFileListActivity,
                        AppPaths.FILE_DIR
                    ) as MutableList<_MediaInfo>
                // Sorting before submitList means the rows first appear already in
                // MediaInfoComparator(3) order.
                mediaList.sortWith(MediaInfoComparator(3))
                // submitList hands over the new list object, and notifyDataSetChanged then rebinds
                // every row.
                adapter!!.submitList(mediaList)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        // The second assignment below replaces this one, so the flags that remain are light status
        // bar plus layout fullscreen.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(binding.toolbar, "\u6211\u7684\u6587\u6848")

        // Observing with the activity as owner removes this observer when the activity is
        // destroyed.
        LiveDataBus.getStickyLiveData<String>("REFRESH_FILE_LIST").observe(this, UiChangeObserver(2, this))
    }

}
