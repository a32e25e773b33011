/*
 * Keeps an overlay of edit frames in step with the sticky "MaterialEditData" bus value. Each
 * posted list replaces every frame, and each item gets a frame tagged with its asset's uuid.
 * selectAsset is the producing side: it stores the uuid in ConfigStore, finds the visible asset on
 * the sticker or video lanes and posts a one-item list, which the observer set up in onViewCreated
 * turns into a frame. Laying a frame out is deferred to a UiCallbackTask that runs after the
 * editor seeks to its current time.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.huawei.hms.videoeditor.ui.misc.UiCallbackTask
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.MaterialEditData
import com.solvalin.videoextract.databinding.FragmentMaterialEditLayoutBinding
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.ui.huawei.util.TextDefaultView
import com.solvalin.videoextract.ui.huawei.util.TransformView

/**
 * Overlay of the preview that frames the materials being edited, as announced under
 * "MaterialEditData": a text gets a text frame tagged with its uuid, any other material a plain
 * frame. A frame is laid out once the editor has drawn the current frame.
 */
class MaterialEditFragment : BaseBindingFragment<FragmentMaterialEditLayoutBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is sticky, so a re-created view gets the last posted list and rebuilds its
        // frames. Items that aren't MaterialEditData are dropped, and a value that isn't a list
        // just clears the overlay.
        LiveDataBus.getStickyLiveData<Any>("MaterialEditData").observe(viewLifecycleOwner) { value ->
            binding.contentLayout.removeAllViews()
            (value as? List<*>)?.filterIsInstance<MaterialEditData>()?.forEach { addMaterialView(it) }
        }
    }

    /** Adds the frame of [data] and lays it out after the editor has drawn the current frame. */
    fun addMaterialView(data: MaterialEditData) {
        val frame: TransformView = if (data.materialType == MaterialEditData.MaterialType.WORD) {
            TextDefaultView(requireActivity())
        } else {
            TransformView(requireActivity())
        }
        // Ties the frame to its asset's uuid.
        frame.tag = data.asset.uuid
        binding.contentLayout.addView(frame, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // With no editor the frame is still added but is never laid out.
        val editor = EditorManager.Holder.instance.getEditor() ?: return
        // Seeks to the time already shown, so the task, which is given the fragment, the data and
        // the frame, runs once the editor has reached that frame.
        editor.seekTimeLine(editor.timeLine.currentTime, UiCallbackTask(this, data, frame, 1))
    }

    /** Makes the material with [uuid] the selected one and announces it for editing. */
    fun selectAsset(uuid: String) {
        ConfigStore.put(uuid, "SelectedUUID")
        val timeLine = EditorManager.Holder.instance.getTimeLine() ?: return
        // Sticker lanes are searched before video lanes, and the first asset with the uuid wins.
        // When nothing matches, or the match isn't a visible asset, the call ends with the uuid
        // already stored.
        val asset = (timeLine.allStickerLane.flatMap { it.assets } + timeLine.allVideoLane.flatMap { it.assets })
            .firstOrNull { it.uuid == uuid } as? HVEVisibleAsset ?: return
        // Text wins over lane, so a word asset is WORD on any lane. Otherwise lane 0 is the main
        // lane and any other index is picture-in-picture; for example, laneIndex 2 gives PIP_LANE.
        val type = when {
            asset is HVEWordAsset -> MaterialEditData.MaterialType.WORD
            asset.laneIndex == 0 -> MaterialEditData.MaterialType.MAIN_LANE
            else -> MaterialEditData.MaterialType.PIP_LANE
        }
        LiveDataBus.getStickyLiveData<Any>("MaterialEditData").postValue(arrayListOf(MaterialEditData(asset, type)))
    }

    companion object {
        const val DEFAULT_TYPE = 0
        const val defaultPosition = 0
    }
}
