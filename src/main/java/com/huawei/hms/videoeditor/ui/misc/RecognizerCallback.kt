/*
 * Two-method callback interface; implementers handle success text and failure messages separately.
 */
package com.huawei.hms.videoeditor.ui.misc

/**
 * Receives the text of a speech recognition, or the "code:message" of a refused one.
 */
interface RecognizerCallback {
    fun onResult(words: String)

    fun onError(msg: String)
}
