package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Label used by the editor panels; a plain text view whose selected state picks its colour. */
class EditorTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
