/*
 * Sets up WorkAudioFragment's audio list in two stages, passed as a Runnable. Any step value other
 * than 0 runs the setup branch, not only 1. Step 0 appends the audio files found in
 * AppPaths.AUDIO_DIR to the fragment's audioList. It then posts a step-1 instance on the
 * RecyclerView, so setup runs afterwards on the UI thread. Step 1 builds the adapter over that
 * same list, wires its listeners and dismisses the loading indicator.
 */
package com.huawei.hms.videoeditor.ui.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.adapter.AudioWorkListQuickAdapter
import com.solvalin.videoextract.ui.WorkAudioFragment
import com.xiaoyin.nowatermk.R

// Step 0 loads the audio list, step 1 sets up the list view.
class WorkAudioInitTask(private val workAudioFragment: WorkAudioFragment, private val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                // This appends rather than replaces, so running step 0 twice duplicates the
                // entries.
                workAudioFragment.audioList.addAll(
                    MediaLoader.queryAudio(workAudioFragment.requireActivity(), AppPaths.AUDIO_DIR)
                )
                // View.postDelayed runs the setup 100 ms later on the main thread, where the views
                // may safely be touched.
                workAudioFragment.binding.mVideoRecyclerView.postDelayed(WorkAudioInitTask(workAudioFragment, 1), 100)
            }
            else -> {
                val linearLayoutManager = LinearLayoutManager(workAudioFragment.requireActivity())
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                workAudioFragment.binding.mVideoRecyclerView.layoutManager = linearLayoutManager
                (workAudioFragment.binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                workAudioFragment.adapter = AudioWorkListQuickAdapter()
                // The adapter gets the same list instance that step 0 filled.
                workAudioFragment.adapter!!.submitList(workAudioFragment.audioList)
                workAudioFragment.binding.mVideoRecyclerView.adapter = workAudioFragment.adapter
                workAudioFragment.adapter!!.setOnItemClickListener(ItemClickListener(workAudioFragment)::invoke)
                // Only clicks on the im_play and loading_animation child views reach these two
                // handlers; a tap elsewhere in the row goes to ItemClickListener.
                workAudioFragment.adapter!!.addOnItemChildClickListener(R.id.im_play, PlayClickListener(workAudioFragment)::invoke)
                workAudioFragment.adapter!!.addOnItemChildClickListener(R.id.loading_animation, StopPlaybackAction(workAudioFragment)::invoke)
                workAudioFragment.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                // The empty layout appears only when the list has no items, and only because the
                // next line enables it.
                workAudioFragment.adapter!!.setEmptyViewLayout(workAudioFragment.requireActivity(), R.layout.empty)
                workAudioFragment.adapter!!.isEmptyViewEnable = true

                // The loading indicator is hidden only once the adapter is fully configured.
                workAudioFragment.dismissLoading()
            }
        }
    }
}
