/*
 * Runs a one-time layout setup for the clear-logo screen the first time the observed view is laid
 * out away from the origin. The left and top offsets become mirrored margins on the cut view and
 * on llCe. The three overlay views get the video player's size, each with its own color. The
 * activity's isPending flag is shared state: once set, later layout passes do nothing while it
 * stays true.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.solvalin.videoextract.ui.video.VideoClearLogoActivity
import com.xiaoyin.nowatermk.R

class ClearLogoLayoutListener(@JvmField val activity: VideoClearLogoActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A layout at the origin (0, 0) is skipped, so setup waits for a pass that reports a real
        // offset.
        if (left != 0 || top != 0) {
            if (!activity.isPending) {
                Log.i("====", "left:$left  top:$top")
                // Set before the work so that layout passes caused by the changes below skip this
                // block.
                activity.isPending = true
                activity.binding.cvVideo.let {
                    // Example: left 40 and top 120 give margins 40, 120, 40, 120, so each offset
                    // is mirrored on the opposite side.
                    val mX = left.toFloat()
                    val mY = top.toFloat()
                    it.marginLeft = mX
                    it.marginTop = mY
                    it.marginRight = mX
                    it.marginBottom = mY
                    it.cutType = "c_logo"
                    it.computeBounds()
                    it.invalidate()
                }
                activity.binding.cvVideo.updateCutArea()
                // All three overlays use the player's current width and height; only the color
                // resource differs.
                activity.binding.cvVideo01.setScreenSizeAndColor(
                    activity.binding.videoPlayer.width,
                    activity.binding.videoPlayer.height,
                    activity.getColor(R.color.white)
                )
                activity.binding.cvVideo02.setScreenSizeAndColor(
                    activity.binding.videoPlayer.width,
                    activity.binding.videoPlayer.height,
                    activity.getColor(R.color.color_FFA42D)
                )
                activity.binding.cvVideo03.setScreenSizeAndColor(
                    activity.binding.videoPlayer.width,
                    activity.binding.videoPlayer.height,
                    activity.getColor(R.color.color_E13232)
                )
                // The cast throws if llCe's parent does not supply MarginLayoutParams; reassigning
                // the params afterwards makes the view apply the new margins.
                val layoutParams = activity.binding.llCe.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = left
                layoutParams.topMargin = top
                layoutParams.rightMargin = left
                layoutParams.bottomMargin = top
                activity.binding.llCe.layoutParams = layoutParams
            }
        }
    }
}
