/*
 * A suspend function object that, when run in a coroutine, shows the activity's loading message
 * with the progress percentage fixed at construction.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.audio.LinkListActivity

import kotlinx.coroutines.CoroutineScope

class DownloadProgressUpdater(
    val activity: LinkListActivity,
    val progress: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading("正在下载中... $progress%")
    }
}
