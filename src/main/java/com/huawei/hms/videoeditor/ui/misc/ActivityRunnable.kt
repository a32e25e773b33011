/*
 * Runnable posted back to the link history screen when a background extraction ends, with the
 * outcome chosen by mode. Every mode first hides the loading view. Mode 0 then updates the stored
 * links and counter and opens SrcListActivity; the other modes end in one shared toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.view.Gravity
import android.widget.Toast

import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.ui.audio.LinkListActivity
import com.solvalin.videoextract.ui.image.SrcListActivity
import com.umeng.analytics.MobclickAgent

/**
 * Deferred steps of the link history screen: 0 ends a re-extracted image post (the link is
 * recorded again, the extract counter grows by one and the image works open), 1 reports a failed
 * download, any other value a link that gave neither video nor images.
 */
class ActivityRunnable(private val activity: LinkListActivity, private val mode: Int) : Runnable {
    override fun run() {
        activity.dismissLoading()
        val message: String
        when (mode) {
            0 -> {
                // The entry is stamped with the current time, and the whole list is written back
                // under activity.linkType.
                activity.links.add(LinksBean(activity.sourceUrl, System.currentTimeMillis()))
                ConfigStore.saveList(activity.links, activity.linkType)
                // putInt takes the value first and the key second; a stored count of 4 is written
                // back as 5.
                ConfigStore.putInt(CounterUtils.getCount("VIDEO_TAG_EXTRACT") + 1, "VIDEO_TAG_EXTRACT")
                activity.startActivity(Intent(activity, SrcListActivity::class.java))
                return
            }

            1 -> message = "下载失败！"
            else -> {
                // The analytics event is sent only for the extraction failure, not for the
                // download failure.
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_FAIL", "EXTRACT_VIDEO_FAIL")
                message = "解析失败！"
            }
        }
        // The static toast is reused when present, so only its text changes.
        if (ToastUtils.toast == null) {
            ToastUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        } else {
            ToastUtils.toast!!.setText(message)
        }
        ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.toast!!.show()
    }
}
