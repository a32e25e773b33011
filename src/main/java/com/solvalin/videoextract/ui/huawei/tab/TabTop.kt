/*
 * Builds one tab as a vertical column of icon, label and a 2dp underline, all styled from its
 * TabItem. setChecked switches the label colour, text size and underline between the item's
 * selected and default looks.
 */
package com.solvalin.videoextract.ui.huawei.tab

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.huawei.hms.videoeditor.ui.misc.TabItem

/**
 * The view of one tab in a [TabTopLayout]: an optional icon above the label and an underline that
 * shows while the tab is selected (when its item asks for one).
 */
class TabTop(context: Context, val tabItem: TabItem<*>) : LinearLayout(context) {
    val ivTabIcon: ImageView = ImageView(context)
    val tvTabName: TextView = TextView(context)
    private val indicator: View = View(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        // A zero icon resource means no icon, and the icon is removed from the layout rather than
        // left blank.
        if (tabItem.iconRes != 0) {
            ivTabIcon.setImageResource(tabItem.iconRes)
        } else {
            ivTabIcon.visibility = GONE
        }
        addView(ivTabIcon)
        tvTabName.text = tabItem.name
        addView(tvTabName)
        val lineHeight = (2 * resources.displayMetrics.density).toInt()
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, lineHeight))
        // Applies the default look at once, so a new tab starts unselected.
        setChecked(false)
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
        tvTabName.setTextColor(if (checked) tabItem.selectedColor else tabItem.defaultColor)
        val size = if (checked) tabItem.selectedTextSize else tabItem.defaultTextSize
        // A size of 0 or less keeps the label's current size, so an item without a selected size
        // keeps whatever size was last applied.
        if (size > 0) tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        indicator.setBackgroundColor(tabItem.selectedColor)
        // INVISIBLE rather than GONE keeps the underline's space, so the tab's height doesn't
        // change on selection.
        indicator.visibility = if (checked && tabItem.showIndicator) VISIBLE else INVISIBLE
    }
}
