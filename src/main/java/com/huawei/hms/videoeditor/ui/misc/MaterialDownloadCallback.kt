/*
 * Each download event writes into the one shared info object and posts it to a fragment live data
 * stream; an already-downloaded file takes the same path as a new success.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment

/**
 * Forwards material download events for [info] to the fragment's live data.
 */
class MaterialDownloadCallback(val info: MaterialsDownloadInfo, val fragment: EditTextFlowerFragment) : HVEDownloadMaterialListener {
    override fun onSuccess(file: String) {
        info.materialLocalPath = file
        fragment.downloadComplete.postValue(info)
    }

    override fun onProgress(progress: Int) {
        // Progress reuses the same info instance, and postValue can merge quick updates, so
        // observers may skip steps.
        info.progress = progress
        fragment.downloadProgress.postValue(info)
    }

    override fun onAlreadyDownload(file: String) {
        info.materialLocalPath = file
        fragment.downloadComplete.postValue(info)
        SmartLog.i(fragment.logTag, "onDownloadExists")
    }

    override fun onFailed(exception: Exception) {
        SmartLog.e(fragment.logTag, exception.message)
        // Failure leaves materialLocalPath and progress unchanged.
        fragment.downloadError.postValue(info)
    }

}
