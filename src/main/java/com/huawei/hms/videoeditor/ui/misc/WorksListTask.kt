/*
 * Loads, deletes and shows the saved videos of WorksListActivity, with the step chosen by
 * position. Step 0 fills activity.mediaList and schedules step 2. Step 1 deletes selected entries,
 * reloads, and swaps the list contents later on the RecyclerView's thread. Any other position sets
 * up a two-column grid, binds the adapter and click handlers, toggles the empty view and dismisses
 * loading. The list is read from disk before any view work, and that view work is handed to the
 * RecyclerView through postDelayed with a 100 ms delay.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.adapter.VideoListQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.WorksListActivity
import com.xiaoyin.nowatermk.R
import java.io.File

class WorksListTask(private val activity: WorksListActivity, private val position: Int) : Runnable {

    /** The videos from MediaLoader and the external video folder, sorted once both are merged. */
    private fun loadWorks(): ArrayList<_MediaInfo> {
        // The media query result is copied into a new ArrayList, so files from the external
        // "video" folder can be appended to it.
        val works = ArrayList(MediaLoader.queryAllMedia(activity, AppPaths.VIDEO_DIR))
        File(activity.getExternalFilesDir("video")!!.absolutePath).listFiles().mapTo(works) { file ->
            _MediaInfo().apply {
                size = file.length()
                url = file.path
                // The file time is converted from milliseconds to seconds.
                lastModified = file.lastModified() / 1000
            }
        }
        // Sorting happens after merging, so entries from both sources are ordered together.
        works.sortWith(MediaInfoComparator(6))
        return works
    }

    override fun run() {
        when (position) {
            0 -> {
                activity.mediaList.addAll(loadWorks())
                // Step 2 then builds the list, posted to the view's thread after 100 ms.
                activity.binding.mVideoRecyclerView.postDelayed(
                    WorksListTask(activity, 2), 100
                )
            }

            1 -> {
                val mediaList = activity.mediaList
                for (i in 0 until mediaList.size) {
                    // Only selected entries are removed from disk and from the media store; the
                    // list itself changes later, after the reload.
                    if (mediaList[i].isSelect) {
                        MediaInfoUtils.deleteFile(mediaList[i].url)
                        MediaInfoUtils.deleteVideoFromMediaStore(activity, mediaList[i].url)
                    }
                }
                // Rebuilt as in step 0; the list the adapter shows changes on the main thread.
                val reloaded = loadWorks()
                activity.binding.mVideoRecyclerView.postDelayed({
                    mediaList.clear()
                    mediaList.addAll(reloaded)
                    // It runs on the same thread right after the list contents are replaced.
                    DispatchRunnable2(29, activity).run()
                }, 100)
            }

            else -> {
                val layoutManager = LinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                val gridLayoutManager = GridLayoutManager(activity, 2)
                activity.binding.mVideoRecyclerView.layoutManager = gridLayoutManager
                (activity.binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                activity.adapter = VideoListQuickAdapter().apply {
                    submitList(activity.mediaList)
                }
                activity.binding.mVideoRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(WorksItemClickHandler(activity)::invoke)
                activity.binding.imDeldet02.setOnClickListener(WorksListClickListener(activity, 2))
                activity.adapter!!.addOnItemChildClickListener(
                    R.id.im_play, WorksRenameClickHandler(activity)::invoke
                )
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                // The empty view shows only when the adapter has no items.
                if (activity.adapter!!.itemCount==0){
                    activity.binding.viewEmpty.empty.visibility = View.VISIBLE
                }else{
                    activity.binding.viewEmpty.empty.visibility = View.GONE
                }
                activity.dismissLoading()



            }
        }
    }
}
