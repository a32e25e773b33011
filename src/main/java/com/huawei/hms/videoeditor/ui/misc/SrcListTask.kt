/*
 * Runs one of three steps for SrcListActivity, chosen by action. 0 loads and sorts the media list,
 * 1 deletes the selected items and reloads, and any other value builds the grid and its adapter.
 * Steps 0 and 1 post follow-up work to the RecyclerView with a 100 ms delay: step 0 posts this
 * task with action 2, step 1 posts a UiTaskRunner. All steps share activity.mediaList, which steps
 * 0 and 1 fill and the last step hands to the adapter.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Build
import android.provider.MediaStore
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.adapter.SrcListQuickAdapter
import com.solvalin.videoextract.ui.image.SrcItemClickHandler
import com.solvalin.videoextract.ui.image.SrcListActivity

class SrcListTask(val activity: SrcListActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Adds to whatever mediaList already holds. Step 1 clears the list first; this step
            // does not.
            0 -> {
                val mediaList = activity.mediaList
                val projection = MediaLoader.PROJECTION
                // Items come from AppPaths.VIDEO_DIR through queryImages and are then ordered with
                // MediaInfoComparator built with 2.
                mediaList.addAll(MediaLoader.queryImages(activity, AppPaths.VIDEO_DIR))
                mediaList.sortWith(MediaInfoComparator(2))
                activity.binding.let {
                    // postDelayed runs the follow-up on the view's main thread after 100 ms. Its
                    // action 2 falls into the else branch.
                    it.mVideoRecyclerView.postDelayed(
                        SrcListTask(
                            activity,
                            2
                        ), 100
                    )
                }
            }

            1 -> {
                val mediaList = activity.mediaList
                // Each selected item is removed twice: its file through MediaInfoUtils.deleteFile
                // and its MediaStore row by path, so the image index keeps no entry for a missing
                // file.
                for (i in mediaList.indices) {
                    if (mediaList[i].isSelect()) {
                        MediaInfoUtils.deleteFile(mediaList[i].getUrl())
                        val path = mediaList[i].getUrl()
                        // On API 28 and up the row must match the DATA path exactly. Below that,
                        // LIKE with a trailing % matches by prefix, so path /a/b.jpg also matches
                        // /a/b.jpg.tmp.
                        if (Build.VERSION.SDK_INT >= 28) {
                            activity.contentResolver.delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + "=?", arrayOf(path)
                            )
                        } else {
                            activity.contentResolver.delete(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media.DATA + " like ?", arrayOf(path + "%")
                            )
                        }
                    }
                }
                // After deleting, the list is cleared and queried again rather than pruned, so it
                // holds only what the store still returns. Unlike step 0, no sort is applied here.
                mediaList.clear()
                val projection = MediaLoader.PROJECTION
                mediaList.addAll(MediaLoader.queryImages(activity, AppPaths.VIDEO_DIR))
                activity.binding.let {
                    it.mVideoRecyclerView.postDelayed(
                        UiTaskRunner(
                            28,
                            activity
                        ), 100
                    )
                }
            }

            else -> {
                // Reached for every action except 0 and 1, including the 2 that step 0 posts. It
                // sets up views, so it must run on the main thread.
                val linearLayoutManager = LinearLayoutManager(activity).apply { orientation = 1 }
                // Three columns per row.
                val gridLayoutManager = GridLayoutManager(activity, 3)
                // Turning off change animations makes an updated item redraw in place without a
                // cross-fade. The cast requires the RecyclerView's animator to be a
                // SimpleItemAnimator.
                activity.binding.let { binding ->
                    binding.mVideoRecyclerView.setLayoutManager(gridLayoutManager)
                    (binding.mVideoRecyclerView.getItemAnimator() as SimpleItemAnimator)
                        .setSupportsChangeAnimations(false)

                    // Each run replaces any earlier adapter. The later activity.adapter!! calls
                    // depend on this assignment.
                    activity.adapter = SrcListQuickAdapter()
                    activity.adapter!!.submitList(activity.mediaList)
                    binding.mVideoRecyclerView.adapter = activity.adapter
                    binding.imDeldet02.setOnClickListener(ActivityClickListener(activity, 1))

                    activity.adapter!!.setOnItemClickListener(SrcItemClickHandler(activity))
                    // With false, the slide-in animation replays whenever an item is shown again,
                    // not only on its first appearance.
                    activity.adapter!!.isAnimationFirstOnly = false
                    activity.adapter!!.isEmptyViewEnable = true
                    activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                    // Empty-state visibility is decided once, from the count at this moment: 0
                    // items shows the empty view, anything else hides it.
                    if (activity.adapter!!.getItemCount() == 0) {
                        binding.viewEmpty.empty.visibility = View.VISIBLE
                    } else {
                        binding.viewEmpty.empty.visibility = View.GONE
                    }
                    // The loading indicator is dismissed only at the end of setup, so it stays up
                    // through the loading or deletion step that precedes it.
                    activity.dismissLoading()
                }
            }
        }
    }
}
