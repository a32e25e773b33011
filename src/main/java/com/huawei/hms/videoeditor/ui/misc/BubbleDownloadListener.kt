/*
 * Forwards the material SDK's download callbacks for one bubble into the fragment's LiveData,
 * updating the shared MaterialsDownloadInfo before each post. postValue may be called from any
 * thread and delivers on the main thread. Several posts made before delivery collapse into the
 * last one.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.bean.MaterialsDownloadInfo
import com.solvalin.videoextract.ui.huawei.fragment.EditTextBubblesFragment

/**
 * Download of a bubble: progress, arrival (the file becomes the material's local path) and failure
 * go to the bubble panel's live data.
 */
class BubbleDownloadListener(private val info: MaterialsDownloadInfo, private val fragment: EditTextBubblesFragment) :
    HVEDownloadMaterialListener {
    override fun onProgress(progress: Int) {
        info.progress = progress
        // Progress goes to downloadResultLiveData; downloadProgressLiveData is the one that
        // carries failures.
        fragment.downloadResultLiveData.postValue(info)
    }

    override fun onSuccess(file: String) {
        info.materialLocalPath = file
        // Both the download info and its material bean get the path.
        info.materialBean.localPath = file
        fragment.downloadStateLiveData.postValue(info)
    }

    override fun onAlreadyDownload(file: String) {
        // A file that is already downloaded is handled exactly like a fresh download.
        onSuccess(file)
    }

    override fun onFailed(exception: Exception) {
        SmartLog.e(fragment.TAG, exception.message)
        info.materialLocalPath = ""
        fragment.downloadProgressLiveData.postValue(info)
    }
}
