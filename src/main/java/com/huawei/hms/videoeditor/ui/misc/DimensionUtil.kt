package com.huawei.hms.videoeditor.ui.misc

import android.content.Context

/**
 * Sizes in pixels for the panels' item layouts.
 */
object DimensionUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
