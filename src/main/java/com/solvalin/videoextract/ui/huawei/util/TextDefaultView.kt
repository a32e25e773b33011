/*
 * Adds the text editor's flags to the material frame, which this class only stores, plus a
 * visibility switch. Only singleTextVisibility changes the view itself.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.util.AttributeSet
import com.huawei.hms.videoeditor.sdk.bean.HVEPosition2D
import com.huawei.hms.videoeditor.sdk.bean.HVESize

/**
 * Frame of a text material on the preview, with the text editor's state: whether the text was just
 * added or is being edited, and whether the frame shows for all texts or only this one.
 */
class TextDefaultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TransformView(context, attrs) {
    var textAddFlag = false
    var textEditFlag = false
    var allTextVisibility = false
    var singleTextVisibility = true
        set(value) {
            field = value
            // INVISIBLE rather than GONE, so the hidden frame keeps its place in layout.
            visibility = if (value) VISIBLE else INVISIBLE
        }

    fun setStickerRect(rect: List<HVEPosition2D>?, size: HVESize?, rotation: Float) {
        setTransform(rect, size, rotation)
    }
}
