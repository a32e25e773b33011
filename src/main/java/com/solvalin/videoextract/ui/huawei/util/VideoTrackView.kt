/*
 * Shows up to 12 evenly spaced frames of the asset's file side by side. The first draw with a size
 * starts a background read, and its result is swapped in on the UI thread and redrawn.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.View
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset

/**
 * Strip of frames of a video asset across its source length, shown under the trim handles. The
 * frames are read from the file in the background once the view has a size.
 */
class VideoTrackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var asset: HVEVideoAsset? = null
    private val frames = ArrayList<Bitmap>()
    private var loading = false

    fun setVideoAsset(asset: HVEVideoAsset?) {
        this.asset = asset
        frames.clear()
        // Clearing both lets the next draw start a fresh read for the new asset.
        loading = false
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (56 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.DKGRAY)
        if (frames.isEmpty()) {
            // Only dark grey shows until frames arrive. If a read yields none, loading stays true
            // and no new read starts until setVideoAsset.
            loadFrames()
            return
        }
        // Integer slot width, e.g. 1080 px over 6 frames gives 180 px each.
        val w = width / frames.size
        for ((i, frame) in frames.withIndex()) {
            canvas.drawBitmap(frame, null, Rect(i * w, 0, (i + 1) * w, height), null)
        }
    }

    private fun loadFrames() {
        val path = asset?.path ?: return
        if (loading || width == 0 || height == 0) return
        loading = true
        // About one square frame per height of width, e.g. 1080 / 168 = 6, kept within 1 to 12.
        val count = (width / height.coerceAtLeast(1)).coerceIn(1, 12)
        Thread {
            val loaded = ArrayList<Bitmap>()
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val length = (asset?.originLength ?: 0L).coerceAtLeast(1L)
                for (i in 0 until count) {
                    // originLength is taken as ms and turned into the microseconds that
                    // getFrameAtTime expects, so 10000 ms over 5 frames reads 0, 2, 4, 6 and 8 s.
                    val timeUs = length * 1000 * i / count
                    retriever.getFrameAtTime(timeUs)?.let { loaded.add(it) }
                }
            } catch (e: RuntimeException) {
                android.util.Log.w("VideoTrackView", "frames of $path: " + e.message)
            } finally {
                try { retriever.release() } catch (e: Exception) { }
            }
            // The list is replaced on the UI thread, the same thread onDraw reads it on.
            post {
                frames.clear()
                frames.addAll(loaded)
                invalidate()
            }
        }.start()
    }
}
