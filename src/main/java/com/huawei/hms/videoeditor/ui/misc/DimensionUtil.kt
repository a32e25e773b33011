/*
 * Converts between dp and px using the context's display density, and reports screen width,
 * whether the device is a tablet and whether the app is in multi-window mode.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * Sizes in pixels for the panels' item layouts, and the screen facts that choose their columns.
 */
object DimensionUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A tablet: the smaller screen side is at least 600dp. */
    @JvmStatic
    fun isPadDevice(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
}
