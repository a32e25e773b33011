/*
 * Holds the tab items in one list and their TabTop views, in the same order, in a single row
 * inside a horizontal scroller. setTabs and its aliases rebuild both, and selectTab is the only
 * path for a change of selection. It validates the item, checks the matching view, scrolls to
 * centre it and then notifies the listeners.
 */
package com.solvalin.videoextract.ui.huawei.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.huawei.hms.videoeditor.ui.misc.OnTabSelectedListener
import com.huawei.hms.videoeditor.ui.misc.TabItem

/**
 * A scrolling row of tabs built from [TabItem]s. Tapping a tab, or selecting it in code, checks it
 * and tells every listener in [tabSelectedListeners] its index, the previously selected item and
 * the new one. Selecting the already selected tab tells no one.
 */
class TabTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    val tabSelectedListeners: MutableList<OnTabSelectedListener> = ArrayList()

    /** The same list as [tabSelectedListeners]. */
    val tabSelectedChangeListeners: MutableList<OnTabSelectedListener>
        get() = tabSelectedListeners

    private val row = LinearLayout(context)
    private val items = ArrayList<TabItem<*>>()
    private var selectedItem: TabItem<*>? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** Replaces the tabs; nothing is selected afterwards. */
    fun setTabs(tabs: List<TabItem<*>>) {
        items.clear()
        items.addAll(tabs)
        // With the selection cleared, the first tab selected afterwards is reported with a null
        // previous item.
        selectedItem = null
        row.removeAllViews()
        for (item in items) {
            val tab = TabTop(context, item)
            // Each tab selects its own item, so taps go through the same checks and notifications
            // as calls from code.
            tab.setOnClickListener { selectTab(item) }
            row.addView(tab, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun setTabItems(tabs: List<TabItem<*>>) = setTabs(tabs)

    fun setTabInfos(tabs: List<TabItem<*>>) = setTabs(tabs)

    fun inflateInfo(tabs: List<TabItem<*>>) = setTabs(tabs)

    fun findTab(item: TabItem<*>?): TabTop? {
        for (i in 0 until row.childCount) {
            val tab = row.getChildAt(i) as TabTop
            // Matched by identity, not by equals.
            if (tab.tabItem === item) return tab
        }
        return null
    }

    fun selectTab(item: TabItem<*>?) {
        val index = items.indexOf(item)
        // Null, items not among the current tabs, and the item already selected are ignored.
        if (item == null || index < 0 || item === selectedItem) return
        val previous = selectedItem
        selectedItem = item
        for (i in 0 until row.childCount) {
            val tab = row.getChildAt(i) as TabTop
            tab.setChecked(tab.tabItem === item)
        }
        // Posted so the scroll runs after pending layout. The offset centres the tab: a tab at
        // left 400 and width 100 in a view 300 wide scrolls to 300.
        findTab(item)?.let { tab -> post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) } }
        // Iterates a copy, so a listener may add or remove listeners during the call.
        for (listener in ArrayList(tabSelectedListeners)) {
            listener.onTabSelected(index, previous, item)
        }
    }

    fun defaultSelected(item: TabItem<*>?) = selectTab(item)
}
