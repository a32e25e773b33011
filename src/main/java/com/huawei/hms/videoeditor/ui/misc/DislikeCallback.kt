/*
 * An ad dislike callback that clears the given container once the user picks a dislike option;
 * show and cancel do nothing.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike

class DislikeCallback(private val container: FrameLayout) : TTAdDislike.DislikeInteractionCallback {

    override fun onShow() {}

    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        container.removeAllViews()
    }

    override fun onCancel() {}
}
