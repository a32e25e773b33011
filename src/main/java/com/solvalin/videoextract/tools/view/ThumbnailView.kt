package com.solvalin.videoextract.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The thumbnail strip of the cut-off popup (popupwindow_cutoff); no screen of the app fills it,
 * so it is a plain view here.
 */
class ThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
