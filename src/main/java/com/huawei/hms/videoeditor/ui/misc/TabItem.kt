/*
 * A plain holder read by TabTopLayout. Only data can change after construction, and @JvmOverloads
 * lets Java callers leave out iconRes.
 */
package com.huawei.hms.videoeditor.ui.misc

/**
 * One tab of a TabTopLayout: its label, whether the selected tab shows an underline, the label
 * colours when normal and selected, the label sizes in px when normal and selected, and an optional
 * icon resource (0 for none). [data] may carry whatever the caller ties to the tab.
 */
class TabItem<T> @JvmOverloads constructor(
    val name: String?,
    val showIndicator: Boolean,
    val defaultColor: Int,
    val selectedColor: Int,
    val defaultTextSize: Int,
    val selectedTextSize: Int,
    val iconRes: Int = 0
) {
    var data: T? = null
}
