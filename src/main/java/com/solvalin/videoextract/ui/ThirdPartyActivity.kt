/*
 * Shows a loading dialog and then starts the import of a shared file as a UI task.
 */
package com.solvalin.videoextract.ui

import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityThirdPartyBinding

/**
 * Opens a video or audio file handed over by another app: the file is copied into the public
 * Music or DCIM folder as 文件分享_<name> and scanned, then the home screen opens.
 */
class ThirdPartyActivity : BaseActivityKt<ActivityThirdPartyBinding>() {

    override fun initData() {
        showLoading("文件导入中...")
        // post puts the import task behind the current message, so the loading dialog is shown
        // before the work starts.
        binding.viewd.post(UiTaskRunner(21, this))
    }

    companion object {
        const val resultCode: Int = 0
    }
}
