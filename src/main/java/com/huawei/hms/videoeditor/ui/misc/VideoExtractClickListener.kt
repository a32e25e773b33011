/*
 * Click listener shared by the buttons of the video link screen; action chooses the button. The
 * buttons open the saved video links, clear or paste the link, download the cover, copy the title
 * or link, save the video for text extraction, or reset the screen. Activity state such as
 * hasInput, pendingTitle, videoTitle and videoUrl is read at click time, so one instance per
 * button stays correct as that state changes.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import cn.jzvd.Jzvd

import com.solvalin.videoextract.ui.audio.LinkListActivity
import com.solvalin.videoextract.ui.video.VideoExtractActivity
import com.solvalin.videoextract.ui.video.saveVideo
import kotlinx.coroutines.launch
import com.umeng.analytics.MobclickAgent

class VideoExtractClickListener(
    val activity: VideoExtractActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val bundle = Bundle()
                val linkListIntent = Intent(activity, LinkListActivity::class.java)
                // The list key VIDEO_LINKS goes in the "type" extra, a different key from the
                // URLS_LINKS list that the copy-text screen saves to.
                bundle.putString("type", "VIDEO_LINKS")
                linkListIntent.putExtras(bundle)
                activity.startActivity(linkListIntent)
            }

            // Toggle: clears the link if there is input, otherwise fills it from the clipboard.
            1 -> {
                if (activity.hasInput) {
                    activity.binding.viewEdLink.setText("")
                } else {
                    // Pasting an empty clipboard sets an empty field here, unlike the deferred
                    // paste in VideoExtractTask, which skips empty text.
                    activity.binding.viewEdLink.setText(ClipboardUtils.clipboardText)
                }
            }

            // Does nothing when there is no pending title.
            2 -> if (activity.pendingTitle.isNotEmpty()) {
                activity.downloadCover(activity.pendingTitle)
            }

            3 -> {
                val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("label", activity.videoTitle)
                cm.setPrimaryClip(mClipData)
                // One shared Toast, ToastUtils.toast, is reused. Repeated copies replace its text instead of
                // queueing new toasts.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "已复制到剪切板！", Toast.LENGTH_SHORT)
                } else {
                    ToastUtils.toast?.setText("已复制到剪切板！")
                }
                // The !! cannot fail at this point, because the branch above always leaves a toast
                // in ToastUtils.toast.
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }

            4 -> {
                val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Same steps as action 3 but copies videoUrl, with the same toast text.
                val mClipData = ClipData.newPlainText("label", activity.videoUrl)
                cm.setPrimaryClip(mClipData)
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(activity, "已复制到剪切板！", Toast.LENGTH_SHORT)
                } else {
                    ToastUtils.toast?.setText("已复制到剪切板！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }

            5 -> {
                // The analytics event is logged before the save coroutine is launched on
                // the activity's lifecycleScope.
                MobclickAgent.onEvent(activity, "EVENT_EXTRACT_TEXT_IN_VIDEO", "EVENT_EXTRACT_TEXT_IN_VIDEO") // 提取文案
                // launch returns at once; saveVideo runs in the lifecycleScope coroutine and is
                // cancelled with that scope when the activity is destroyed.
                activity.lifecycleScope.launch { activity.saveVideo() }
            }

            else -> {
                // Every action other than 0 to 5 resets the screen: both link fields are emptied,
                // the input area is shown, the result area is hidden, and the Jzvd player is
                // paused through goOnPlayOnPause.
                activity.binding.viewEdLink.setText("")
                activity.binding.viewEdLinkMore.setText("")
                activity.binding.viewTop.visibility = View.VISIBLE
                activity.binding.viewMore.visibility = View.GONE
                Jzvd.goOnPlayOnPause()
            }
        }
    }
}
