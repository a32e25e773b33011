/*
 * Shows a rendered express banner ad in the given container and reports each render outcome to
 * BannerAdHelper.logger when one is set; clicks and impressions are ignored.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerAdListener(private val container: FrameLayout) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
    }

    override fun onAdShow(view: View, type: Int) {
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        BannerAdHelper.logger?.log(false, msg, code)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        BannerAdHelper.logger?.log(true, "", 0)
        // Clearing first leaves only the newest rendered ad view in the container.
        container.removeAllViews()
        container.addView(view)
    }
}
