/*
 * Shows a loading message and submits WorkImageInitTask to a new single-thread executor when the
 * view is created. It listens on the REFRESH_SRC_LIST key for as long as the view exists. The list
 * and adapter are public fields that those helpers fill and update.
 */
package com.solvalin.videoextract.ui

import android.os.Bundle
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.WorkImageInitTask
import com.solvalin.videoextract.adapter.SrcListQuickAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.FragmentWorkImageBinding
import com.solvalin.videoextract.tools.LiveDataBus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 图片作品
 *
 */
class WorkImageFragment : BaseBindingFragment<FragmentWorkImageBinding>() {

    /**
     * Kept as one final instance, so helpers must change its contents rather than replace it.
     */
    @JvmField
    val mediaList: ArrayList<_MediaInfo> = ArrayList()

    lateinit var mExecutor: ExecutorService

    lateinit var adapter: SrcListQuickAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mExecutor = Executors.newSingleThreadExecutor()
        showLoading("\u56fe\u7247\u626b\u63cf\u4e2d...")
        // The single-thread executor runs submitted tasks one at a time, in the order they arrive.
        mExecutor.submit(WorkImageInitTask(this, 0))

        LiveDataBus.getStickyLiveData<String>("REFRESH_SRC_LIST").observe(viewLifecycleOwner, UiChangeObserver(3, this))

        // Clicks are passed to ClickDelegate with code 17, together with this fragment.
        binding.viewSubmitLink.setOnClickListener(ClickDelegate(17, this))

    }

}
