/*
 * Lets the owner freeze scrolling: while scrollEnabled is false, both touch hooks return false
 * without reaching NestedScrollView. The view then neither takes a gesture from its children nor
 * scrolls, and setting it back to true restores normal behaviour.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** A NestedScrollView whose scrolling can be switched off, e.g. while a slider inside it is dragged. */
class CustomNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
