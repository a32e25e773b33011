package com.solvalin.videoextract.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The range bar of an edit item (item_edit_view); no screen of the app sets it up, so it is a plain
 * view here.
 */
class RangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
