/*
 * Callback contract for a long-running task. It reports progress as an integer, then ends with one
 * of finish, cancel or an error message.
 */
package com.huawei.hms.videoeditor.ui.misc

interface TaskListener {
    fun onProgress(progress: Int)
    fun onFinish()
    fun onCancel()
    fun onError(errorMessage: String)
}
