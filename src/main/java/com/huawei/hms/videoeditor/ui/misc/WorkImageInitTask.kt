/*
 * Fills WorkImageFragment's image grid in two passes over the same mediaList. The first pass
 * appends what MediaLoader.queryImages finds in AppPaths.IMAGE_DIR and posts a second task on the
 * recycler view 100 ms later. That task lays out 3 columns, wraps the list in a new
 * SrcListQuickAdapter, routes item taps to ImageItemClickHandler and dismisses the loading
 * indicator. Any step value other than 0 runs the second pass.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.videoextract.adapter.SrcListQuickAdapter
import com.solvalin.videoextract.ui.WorkImageFragment

// Step 0 loads the saved images off the main thread, step 1 sets up the grid.
class WorkImageInitTask(private val fragment: WorkImageFragment, private val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                fragment.mediaList.addAll(MediaLoader.queryImages(fragment.requireActivity(), AppPaths.IMAGE_DIR))
                fragment.binding.mVideoRecyclerView.postDelayed(WorkImageInitTask(fragment, 1), 100)
            }
            else -> {
                fragment.binding.mVideoRecyclerView.layoutManager = GridLayoutManager(fragment.requireActivity(), 3)
                fragment.adapter = SrcListQuickAdapter()
                fragment.adapter.submitList(fragment.mediaList)
                fragment.binding.mVideoRecyclerView.adapter = fragment.adapter
                fragment.adapter.setOnItemClickListener(ImageItemClickHandler(fragment)::invoke)
                // An empty mediaList shows the empty view, and any item hides it.
                fragment.binding.viewEmpty.empty.visibility =
                    if (fragment.mediaList.isEmpty()) View.VISIBLE else View.GONE
                fragment.dismissLoading()
            }
        }
    }
}
