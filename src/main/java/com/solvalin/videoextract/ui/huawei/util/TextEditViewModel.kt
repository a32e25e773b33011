/*
 * Shares state across the editor panels. wordStyle reads and writes through to the text asset
 * whose uuid is stored as SelectedUUID, and uses its own copy when no such asset is found.
 */
package com.solvalin.videoextract.ui.huawei.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.EditorManager

/**
 * State of the text editor panels: which panel is open, the style of the text being edited (a new
 * style is also given to the selected text asset, the one whose uuid is stored as "SelectedUUID")
 * and the positions of the style sliders and colour lists.
 */
class TextEditViewModel : ViewModel() {
    /**
     * Null until initState, which makes a new LiveData on each call, so observers must attach
     * after it.
     */
    var state: MutableLiveData<Int>? = null

    var wordStyle: HVEWordStyle = HVEWordStyle()
        get() = selectedWordAsset()?.wordStyle ?: field
        set(value) {
            field = value
            // The field is set even when no asset is found, so the style is kept for later reads.
            selectedWordAsset()?.wordStyle = value
        }

    @JvmField
    var strokeAlpha = 255

    @JvmField
    var strokeAlphaProgress = 100

    @JvmField
    var labelProgress = 100

    var firstLabelColorIndex = 0
    var secondLabelColorIndex = 0
    var thirdLabelColorIndex = 0
    var fourthLabelColorIndex = 0

    fun initState(value: Int) {
        state = MutableLiveData(value)
    }

    private fun selectedWordAsset(): HVEWordAsset? {
        // Returns null when no uuid is stored, no timeline exists, or no sticker lane holds a word
        // asset with that uuid.
        val uuid = ConfigStore.getString("SelectedUUID") ?: return null
        val timeLine = EditorManager.Holder.instance.getTimeLine() ?: return null
        for (lane in timeLine.allStickerLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid && asset is HVEWordAsset) return asset
            }
        }
        return null
    }
}
