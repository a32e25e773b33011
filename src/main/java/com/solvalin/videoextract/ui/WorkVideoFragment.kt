/*
 * Shows a loading message and submits DispatchRunnable2(28) to a new single-thread executor, which
 * fills videoList off the main thread. It subscribes to REFRESH_VIDEO_LIST before starting that
 * work. The adapter and list are public fields, shared with the helper classes that use this
 * fragment.
 */
package com.solvalin.videoextract.ui

import android.os.Bundle
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.DispatchRunnable2
import com.huawei.hms.videoeditor.ui.misc.LiveDataObserver
import com.solvalin.videoextract.adapter.WorkVideoListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean._MediaInfo

import com.solvalin.videoextract.databinding.FragmentWorkVideoBinding
import com.solvalin.videoextract.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 视频作品
 *
 */
class WorkVideoFragment : BaseBindingFragment<FragmentWorkVideoBinding>() {

    lateinit var mExecutor: ExecutorService

    lateinit var adapter: WorkVideoListAdapter

    @JvmField
    val videoList: ArrayList<_MediaInfo> = ArrayList()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the scan is submitted, and tied to viewLifecycleOwner so it stops when
        // the view is destroyed, not the fragment.
        LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").observe(viewLifecycleOwner, LiveDataObserver(2, this))

        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("\u89c6\u9891\u626b\u63cf\u4e2d...")
        // 在子线程中加载数据
        mExecutor.submit(DispatchRunnable2(28, this))

        // This view uses ClickDispatcher with code 14, unlike the other work screens, which use
        // ClickDelegate.
        binding.viewSubmitLink.setOnClickListener(ClickDispatcher(14, this))

    }

}
