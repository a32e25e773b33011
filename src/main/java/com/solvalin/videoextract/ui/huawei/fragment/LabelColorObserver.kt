/*
 * Keeps one color swatch's highlight in step with the view model's stored color for the adapter's
 * label: each call refreshes the adapter's selected index, then shows this swatch's background
 * only if it is selected.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.view.View
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.databinding.ItemColorViewBinding

class LabelColorObserver(
    private val adapter: EditTextStyleFragment.LabelAdapter,
    private val fragment: EditTextStyleFragment,
    private val binding: ItemColorViewBinding,
    private val colorIndex: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // Each of the four label constants maps to its own stored color index; an unrecognised
        // label keeps the adapter's current selection.
        adapter.selectedIndex = when (adapter.label) {
            fragment.labelFirst -> fragment.viewModel!!.firstLabelColorIndex
            fragment.labelSecond -> fragment.viewModel!!.secondLabelColorIndex
            fragment.labelThird -> fragment.viewModel!!.thirdLabelColorIndex
            fragment.labelFourth -> fragment.viewModel!!.fourthLabelColorIndex
            else -> {
                SmartLog.i(fragment.logTag, "onChanged run in default case")
                adapter.selectedIndex
            }
        }
        // A true argument hides the highlight no matter which swatch is selected.
        binding.bgViewItemColor.visibility =
            if (it == true) View.GONE else if (adapter.selectedIndex == colorIndex) View.VISIBLE else View.GONE
    }
}
