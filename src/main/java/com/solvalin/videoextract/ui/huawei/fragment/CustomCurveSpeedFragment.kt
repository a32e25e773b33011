/*
 * Edits the speed curve of one clip on the shared editor timeline. It must be built with
 * newInstance, which stores the clip and the curve name along with two separate copies of the
 * points: a working list and the opening list. Drags on the curve view and addPoint rewrite the
 * working list, and updateSpeedCurve sends it to the clip's lane after every change. Close
 * restores the opening copy before leaving, while confirm leaves the last applied curve.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.bean.HVESpeedCurvePoint
import com.huawei.hms.videoeditor.ui.misc.ActivityTaskRunnable
import com.huawei.hms.videoeditor.ui.misc.ClickDispatcher
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.ViewUpdateTask
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.databinding.CurveSpeedLayoutBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.CustomCurveSpeedView

/**
 * Editor of the custom speed curve of a clip: the points can be dragged, a point added in the widest
 * gap, or the curve reset to how it was when the editor opened. Each change is applied to the clip
 * and played; close puts the opening curve back, confirm keeps the new one.
 */
class CustomCurveSpeedFragment : BaseBindingFragment<CurveSpeedLayoutBinding>() {

    @JvmField
    var asset: HVEVideoAsset? = null

    @JvmField
    var points: ArrayList<HVESpeedCurvePoint>? = null

    /** The curve as it was when the editor opened. */
    @JvmField
    val originalPoints = ArrayList<HVESpeedCurvePoint>()

    @JvmField
    var curveName: String? = null

    @JvmField
    var startParams: ConstraintLayout.LayoutParams? = null

    @JvmField
    var endParams: ConstraintLayout.LayoutParams? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = curveName
        points?.let { binding.curveSpeedView.setPoints(it) }
        binding.curveSpeedView.onPointsChangedListener = CustomCurveSpeedView.OnPointsChangedListener { changed ->
            points?.clear()
            points?.addAll(changed.map { HVESpeedCurvePoint(it.timeFactor, it.speed) })
            updateSpeedCurve()
        }
        binding.resetCurveSpeed.setOnClickListener(ClickDispatcher(21, this))
        binding.addPoint.setOnClickListener { addPoint() }
        // Close copies the opening points back and applies them before removing the fragment, so
        // the clip returns to the curve it had. Confirm skips this step and keeps the last applied
        // curve.
        binding.ivClose.setOnClickListener {
            points?.clear()
            points?.addAll(originalPoints)
            updateSpeedCurve()
            close()
        }
        binding.ivCertain.setOnClickListener { close() }
        // The as? cast leaves these null, instead of throwing, when the views do not carry
        // ConstraintLayout parameters.
        startParams = binding.resetCurveSpeed.layoutParams as? ConstraintLayout.LayoutParams
        endParams = binding.timeSpeedLayout.layoutParams as? ConstraintLayout.LayoutParams
        // The task is posted so it runs after layout, when the width has been measured; before
        // layout the width reads 0.
        binding.addPointLayout.post(ViewUpdateTask(this, binding.addPointLayout.width / 2, 3))
    }

    /** Adds a point at normal speed in the middle of the widest gap between two points. */
    private fun addPoint() {
        val list = points ?: return
        // A gap needs two points, so with fewer points nothing happens.
        if (list.size < 2) return
        // If every gap is 0, widest stays 0, and the new point lands at index 1 at the first
        // point's time.
        var at = 1
        var widest = 0f
        // Finds the widest gap between neighbouring points; the strict > keeps the first of equal
        // gaps. For time factors 0, 0.2 and 1 the gaps are 0.2 and 0.8, so at becomes 2 and the
        // new point goes at 0.2 + 0.4 = 0.6 with speed 1.
        for (i in 1 until list.size) {
            val gap = list[i].timeFactor - list[i - 1].timeFactor
            if (gap > widest) {
                widest = gap
                at = i
            }
        }
        list.add(at, HVESpeedCurvePoint(list[at - 1].timeFactor + widest / 2, 1f))
        // The view is given the list again so it draws the new point, and then the clip is
        // updated.
        binding.curveSpeedView.setPoints(list)
        updateSpeedCurve()
    }

    /** Applies the current points to the clip and plays it. */
    fun updateSpeedCurve() {
        val clip = asset ?: return
        val list = points ?: return
        // If any piece is missing (the clip, the points, or the clip's lane on the shared
        // timeline), the call ends with nothing applied.
        val lane = EditorManager.Holder.instance.getTimeLine()?.getVideoLane(clip.laneIndex) ?: return
        // The lane and the clip's index locate the clip. The sticky "reloadMainLane" flag and the
        // posted task happen only when addCurveSpeed reports success.
        if (lane.addCurveSpeed(clip.index, curveName, list)) {
            LiveDataBus.getStickyLiveData<Any>("reloadMainLane").postValue(true)
            binding.root.post(ActivityTaskRunnable(2, this))
        }
    }

    private fun close() {
        // The "isSpeed" flag is sticky, so an observer that starts later still receives false.
        LiveDataBus.getStickyLiveData<Any>("isSpeed").postValue(false)
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state, where commit would throw.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(
            asset: HVEVideoAsset,
            points: ArrayList<HVESpeedCurvePoint>,
            name: String?
        ): CustomCurveSpeedFragment {
            val fragment = CustomCurveSpeedFragment()
            fragment.asset = asset
            fragment.curveName = name
            // Each point is copied into a new object, once for each list. As a result, the working
            // list, the opening list and the caller's list share no point objects.
            fragment.points = ArrayList(points.map { HVESpeedCurvePoint(it.timeFactor, it.speed) })
            fragment.originalPoints.addAll(points.map { HVESpeedCurvePoint(it.timeFactor, it.speed) })
            return fragment
        }
    }
}
