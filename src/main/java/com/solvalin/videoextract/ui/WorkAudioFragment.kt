/*
 * Shows a loading message when the view is created and submits WorkAudioInitTask to a fresh
 * single-thread executor. It also registers two bus observers that live only as long as the view.
 * The audio list, adapter, MediaPlayer and playingPosition are public fields, so those helper
 * classes can read and change them directly. The lifecycle callbacks keep the player in step with
 * the screen: onPause pauses it, onResume restarts it only if onPause interrupted playback, and
 * onDestroy stops and releases it.
 */
package com.solvalin.videoextract.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.WorkAudioInitTask
import com.solvalin.videoextract.adapter.AudioWorkListQuickAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean._MediaInfo

import com.solvalin.videoextract.databinding.FragmentWorkAudioBinding
import com.solvalin.videoextract.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 音频作品
 *
 */
class WorkAudioFragment : BaseBindingFragment<FragmentWorkAudioBinding>() {

    /**
     * A new executor is created on each onViewCreated; being lateinit, any use before then throws.
     */
    lateinit var mExecutor: ExecutorService

    @JvmField
    val audioList: ArrayList<_MediaInfo> = ArrayList()

    lateinit var adapter: AudioWorkListQuickAdapter

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var playingPosition = -1

    var currentPath: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("\u97f3\u9891\u9891\u626b\u63cf\u4e2d...")
        mExecutor.submit(WorkAudioInitTask(this, 0))

        LiveDataBus.getStickyLiveData<String>("REFRESH_AUDIO_LIST").observe(viewLifecycleOwner, LiveDataObserver(1, this))
        LiveDataBus.getStickyLiveData<String>("AUDIO_STOP").observe(viewLifecycleOwner, UiChangeObserver(1, this))

        binding.viewSubmitLink.setOnClickListener(ClickDelegate(15, this))

    }



    override fun onDestroy() {
        super.onDestroy()
        // The field is nulled after release so that onResume and any later access cannot reach a
        // released player.
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    /**
     * Set only when onPause interrupted real playback, so a track the user had already paused
     * stays paused after returning.
     */
    private var pausedWhilePlaying = false

    override fun onResume() {
        super.onResume()
        // Restarts the player kept from before onPause only if it was playing then; this is null
        // when nothing has been played or after onDestroy.
        if (mediaPlayer != null && pausedWhilePlaying) {
            pausedWhilePlaying = false
            mediaPlayer!!.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reset first so a true left from an earlier pause cannot carry over into this one.
        pausedWhilePlaying = false
        mediaPlayer?.let {
            if (it.isPlaying) {
                pausedWhilePlaying = true
                it.pause()
            }
        }
    }

}
