/*
 * Receives recognition results for VideoTextActivity. A non-empty result fills the feed field,
 * swaps the submit button for the bottom bar and increments a stored counter. An empty result or
 * an error only dismisses loading and shows a toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import android.view.View
import android.widget.Toast
import com.solvalin.videoextract.ui.video.VideoTextActivity

internal class VideoTextResultListener(private val activity: VideoTextActivity) :
    RecognizerCallback {
    fun onStart() {
        Log.i("===", "onStart")
    }

    override fun onResult(words: String) {
        Log.i("===", "onResult:$words")
        activity.dismissLoading()
        if (words.isEmpty()) {
            activity.toast("未获取到文字！", Toast.LENGTH_LONG)
            return
        }
        activity.binding.viewFeed.setText(words)
        activity.binding.viewSubmit.visibility = View.GONE
        activity.binding.llBom.visibility = View.VISIBLE
        // Counts successful recognitions.
        val videoTextNum= CounterUtils.getCount("VIDEO_TAG_URL_TEXT")
        ConfigStore.putInt(videoTextNum+1,"VIDEO_TAG_URL_TEXT")
    }

    /**
     * Errors are logged, the loading indicator is dismissed and the message is shown.
     */
    override fun onError(msg: String) {
        Log.i("===", "onError：$msg")
        // Unlike onResult, error handling is posted to the UI thread.
        activity.runOnUiThread {
            activity.dismissLoading()
            activity.toast(msg, Toast.LENGTH_LONG)
        }
    }
}
