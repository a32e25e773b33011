/*
 * Runs on layout changes to fit overlay views to the content of the owning activity, which is
 * chosen by type. Type 0 places the logo cut view of ImageClearLogoActivity over the visible
 * image. Type 1 sets the margins of TripleCoverActivity's touch view. Any other type sizes
 * VideoAddSrcActivity's draw view to match the video player. Each branch casts the activity, so a
 * type that does not match the activity throws ClassCastException.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.ui.image.ImageClearLogoActivity
import com.solvalin.videoextract.ui.image.TripleCoverActivity
import com.solvalin.videoextract.ui.video.VideoAddSrcActivity

class LayoutChangeHandler(@JvmField val baseActivityKt: BaseActivityKt<*>, @JvmField val type: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Type must be consistent with the activity passed in, since each branch casts without
        // checking.
        when (type) {
            0 -> {
                val activity = baseActivityKt as ImageClearLogoActivity
                Log.i("===", "p1:" + left + "  p2:" + top)
                val imageView = (activity as ImageClearLogoActivity).binding.mImageView
                // Bounds of the displayed image inside the view: left, top, width, height
                val mbr = IntArray(4)
                // Without a drawable the bounds stay all zero, so the overlay gets zero margins.
                if (imageView != null && imageView.drawable != null) {
                    val m = FloatArray(9)
                    imageView.imageMatrix.getValues(m)
                    val scaleX = m[Matrix.MSCALE_X]
                    val scaleY = m[Matrix.MSCALE_Y]
                    val d = imageView.drawable
                    val origW = d.intrinsicWidth
                    val origH = d.intrinsicHeight
                    // The displayed size is the intrinsic size times the matrix scale; a 1000x500
                    // drawable at scale 0.5 gives 500x250.
                    val actW = Math.round(origW * scaleX)
                    val actH = Math.round(origH * scaleY)
                    mbr[2] = actW
                    mbr[3] = actH
                    val imgViewW = imageView.width
                    val imgViewH = imageView.height
                    // The offsets assume the image is centred in the view; a 600x400 view holding
                    // a 500x250 image gives left 50 and top 75.
                    val top = (imgViewH - actH) / 2
                    val left = (imgViewW - actW) / 2
                    mbr[0] = left
                    mbr[1] = top
                }
                Log.i(
                    "===",
                    "  left" + mbr[0] + "  top:" + mbr[1] + "w:" + mbr[2] + "  h:" + mbr[3]
                )
                val videoEditorView = activity.binding.cvVideo
                val left2 = (mbr[0]).toFloat()
                val top2 = (mbr[1]).toFloat()
                // Right and bottom copy left and top, so the overlay is inset by the same amount
                // on both sides around the centred image.
                videoEditorView.marginLeft = left2
                videoEditorView.marginTop = top2
                videoEditorView.marginRight = left2
                videoEditorView.marginBottom = top2
                // Margins and cut type are set before computeBounds, the redraw and updateCutArea.
                videoEditorView.cutType = "c_logo"
                videoEditorView.computeBounds()
                videoEditorView.invalidate()
                activity.binding.cvVideo.updateCutArea()
            }
            1 -> {
                val activity = baseActivityKt as TripleCoverActivity
                val imageView = (activity as TripleCoverActivity).binding.viewImage
                // Bounds of the displayed image inside the view: left, top, width, height
                val mbr = IntArray(4)
                // The same centred bounds as type 0 are computed here, but for the cover image
                // view.
                if (imageView?.drawable != null) {
                    val m = FloatArray(9)
                    imageView.imageMatrix.getValues(m)
                    val scaleX = m[Matrix.MSCALE_X]
                    val scaleY = m[Matrix.MSCALE_Y]
                    val d = imageView.drawable
                    val origW = d.intrinsicWidth
                    val origH = d.intrinsicHeight
                    val actW = Math.round(origW * scaleX)
                    val actH = Math.round(origH * scaleY)
                    mbr[2] = actW
                    mbr[3] = actH
                    val imgViewW = imageView.width
                    val imgViewH = imageView.height
                    val top = (imgViewH - actH) / 2
                    val left = (imgViewW - actW) / 2
                    mbr[0] = left
                    mbr[1] = top
                }
                val touchView = activity.binding.cvVideo
                // This cast throws ClassCastException if the touch view's parent does not use
                // RelativeLayout params.
                val layoutParams = touchView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = mbr[0]
                val leftMargin = layoutParams.leftMargin
                layoutParams.topMargin = mbr[1]
                val topMargin = layoutParams.topMargin
                // Mirroring the left and top margins keeps the view inset evenly around the image.
                layoutParams.rightMargin = leftMargin
                layoutParams.bottomMargin = topMargin
            }
            else -> {
                // Every type other than 0 and 1 ends up in this branch.
                val activity = baseActivityKt as VideoAddSrcActivity
                val lp = (activity as VideoAddSrcActivity).binding.mDrawView.layoutParams
                // The draw view takes the player's current laid-out size, so it covers the video
                // exactly.
                lp.width = (activity as VideoAddSrcActivity).binding.videoPlayer.width
                lp.height = (activity as VideoAddSrcActivity).binding.videoPlayer.height
                (activity as VideoAddSrcActivity).binding.mDrawView.layoutParams = lp
                (activity as VideoAddSrcActivity).binding.mDrawView.invalidate()
            }
        }
    }
}
