/*
 * Runnable whose four modes the saved-text selection screen chains. Mode 0 or 1 runs in the
 * background, then hands over to mode 2 or 3 through the RecyclerView's postDelayed, which runs on
 * the main thread. activity.mediaList is the one list the adapter shows. Mode 2 has to run before
 * mode 3, because mode 3 dereferences activity.adapter.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.videoextract.adapter.WorkFileMultipleListAdapter
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.WorksFileListBatchActivity
import com.xiaoyin.nowatermk.R

/**
 * Tasks of the saved-text selection screen. 0 loads the files and 1 deletes the selected ones,
 * both off the main thread; 2 then sets up the list and 3 refreshes it, on the main thread.
 */
class BatchFileListTask(private val activity: WorksFileListBatchActivity, private val mode: Int) : Runnable {
    override fun run() {
        val list = activity.binding.viewRecyclerView
        when (mode) {
            0 -> {
                activity.mediaList.addAll(MediaLoader.queryFilesInDir(activity, AppPaths.FILE_DIR))
                activity.mediaList.sortWith(MediaInfoComparator(3))
                // View.postDelayed queues the next step 100 ms later on the main thread, where the
                // RecyclerView may be touched.
                list.postDelayed(BatchFileListTask(activity, 2), 100)
            }
            1 -> {
                for (item in activity.mediaList) {
                    if (item.isSelect) {
                        MediaInfoUtils.deleteFile(item.url)
                        MediaInfoUtils.deleteFileFromMediaStore(activity, item.url)
                    }
                }
                // The folder is queried again after the deletes, so the list reflects what is left
                // on disk, and the sorting is done off the main thread.
                val files = MediaLoader.queryFilesInDir(activity, AppPaths.FILE_DIR).sortedWith(MediaInfoComparator(3))
                list.postDelayed({
                    // The shared list is refilled in place, keeping the instance the adapter got
                    // in mode 2, and mode 3 runs at once inside this main-thread callback.
                    activity.mediaList.clear()
                    activity.mediaList.addAll(files)
                    BatchFileListTask(activity, 3).run()
                }, 100)
            }
            2 -> {
                // The item animator is cast to SimpleItemAnimator and its change animations are
                // turned off, so rows don't flash when a selection change refreshes them.
                list.layoutManager = LinearLayoutManager(activity)
                (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                val adapter = WorkFileMultipleListAdapter()
                activity.adapter = adapter
                adapter.submitList(activity.mediaList)
                list.adapter = adapter
                adapter.setOnItemClickListener(BatchItemSelectHandler(activity)::invoke)
                adapter.addOnItemChildClickListener(R.id.viewReName) { _, _, position ->
                    RenameDialog(activity, activity.mediaList[position].url, RenameListener(activity, position))
                }
                adapter.addOnItemChildClickListener(R.id.viewShare, ShareFileAction(activity)::invoke)
                adapter.setEmptyViewLayout(activity, R.layout.empty)
                adapter.isEmptyViewEnable = true
                activity.dismissLoading()
            }
            else -> {
                activity.adapter!!.notifyDataSetChanged()
                activity.dismissLoading()
                activity.refreshSelectState()
                // The sticky post lets observers of REFRESH_FILE_LIST, even those subscribing
                // later, see that the file list changed.
                LiveDataBus.getStickyLiveData<String>("REFRESH_FILE_LIST").postStickyValue("REFRESH_FILE_LIST")
            }
        }
    }
}
