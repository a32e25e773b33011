/*
 * Helpers that read the editor's timeline to map a playback time to the video asset on screen.
 * findAssetAt walks the main lane's assets and uses findTransitionEffect to find the transitions
 * on either side of each asset. Each neighbour gets half of every transition between them.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.lane.HVELane

class TimelineUtils {

    companion object {
        /** Returns the transition effect that starts at the given asset index or ends at the next one. */
        @JvmStatic
        fun findTransitionEffect(index: Int): HVEEffect? {
            val timeLine = EditorManager.Holder.instance.getTimeLine()
            // Only lane 0 is searched, and the first effect matching either end wins.
            val videoLane = timeLine.getVideoLane(0) ?: return null
            val size = videoLane.transitionEffects.size
            for (i in 0 until size) {
                if (videoLane.transitionEffects[i].getIntVal("from") == index
                    || videoLane.transitionEffects[i].getIntVal("to") == index + 1
                ) {
                    return videoLane.transitionEffects[i]
                }
            }
            return null
        }

        /**
         * Hex form of the identity hash code, which ignores any overridden hashCode.
         */
        @JvmStatic
        fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

        /** Returns the asset shown at the given time, with transitions split halfway between neighbours. */
        @JvmStatic
        fun findAssetAt(time: Long): HVEAsset? {
            val manager = EditorManager.Holder.instance
            val timeLine = manager.getTimeLine() ?: return null
            val videoLane: HVELane = timeLine.getVideoLane(0)
            // The loop's upper bounds are exclusive, so the exact end time is mapped to the last
            // asset here.
            if (time == videoLane.endTime) {
                return videoLane.getAssetByIndex(videoLane.assets.size - 1)
            }
            val lane = manager.getMainLane()
            val assets: List<HVEAsset>? = if (lane == null) ArrayList() else lane.assets
            val size = assets!!.size
            for (i in 0 until size) {
                val currentLane = manager.getMainLane()
                val currentAssets: List<HVEAsset>? = if (currentLane == null) ArrayList() else currentLane.assets
                val asset = currentAssets?.get(i)!!
                val previousEffect = findTransitionEffect(asset.index - 1)
                var nextDuration = 0L
                val previousDuration =
                    if (previousEffect != null) previousEffect.endTime - previousEffect.startTime else 0L
                // For an asset that starts at 4000 and ends at 9000, with 1000 ms transitions on
                // both sides, the span is [4500, 8500).
                if (time >= previousDuration / 2 + asset.startTime) {
                    val nextEffect = findTransitionEffect(asset.index)
                    if (nextEffect != null) {
                        nextDuration = nextEffect.endTime - nextEffect.startTime
                    }
                    if (time < asset.endTime - nextDuration / 2) {
                        return asset
                    }
                }
            }
            // Reached when the time falls before the first span, past every asset, or when the
            // lane is empty.
            return null
        }
    }
}
