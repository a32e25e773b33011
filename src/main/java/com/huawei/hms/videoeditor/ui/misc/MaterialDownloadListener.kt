/*
 * Passes download callbacks from the materials SDK into the fragment's LiveData. Each callback
 * changes the same `info` object, sets its state from one of the fragment's type fields and posts
 * it. `postValue` allows these callbacks to run off the main thread. Observers therefore receive
 * one shared instance that is updated in place.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

class MaterialDownloadListener(
    private val info: MaterialsDownloadInfo,
    private val fragment: EditTextAnimateFragment,
) : HVEDownloadMaterialListener {
    override fun onProgress(progress: Int) {
        info.progress = progress
        // While progress is reported, the state stays at the fragment's `leaveType`, and only the
        // percentage changes.
        info.state = fragment.leaveType
        fragment.downloadInfoLiveData.postValue(info)
    }

    override fun onSuccess(file: String) {
        info.materialLocalPath = file
        info.state = fragment.enterType
        fragment.downloadInfoLiveData.postValue(info)
    }

    override fun onFailed(exception: Exception) {
        SmartLog.e(fragment.logTag, exception.message)
        // On failure the local path is cleared so that observers do not keep a path from an
        // earlier success.
        info.materialLocalPath = ""
        info.state = fragment.cycleType
        fragment.downloadInfoLiveData.postValue(info)
    }

    /**
     * A file that already exists is handled like a fresh success, with an extra log entry.
     */
    override fun onAlreadyDownload(file: String) {
        info.materialLocalPath = file
        info.state = fragment.enterType
        fragment.downloadInfoLiveData.postValue(info)
        SmartLog.i(fragment.logTag, "onDownloadExists")
    }
}
