package com.huawei.hms.videoeditor.ui.misc

import android.content.Context

/** dp to px for this context's display, as DimensionUtil.dp2px. */
fun Context.dpToPx(dp: Float): Int = DimensionUtil.dp2px(this, dp)
