package com.solvalin.videoextract.tools.view

import android.view.View

/*
 * Rows of the sort sheet. Sort types: 1/2 by size, 3/4 by duration, 5/6 by date; the first of
 * each pair is the default order, the second the reversed one.
 */

/** Picks the row's sort, marks it and hands the type to the listener. */
private fun SortDialog.pick(index: Int) {
    selectedIndex = index
    binding.tv01.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
    binding.tv02.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
    binding.tv03.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
    listener.onSortSelected(index * 2 + if (reversed) 2 else 1)
    dismiss()
}

/** Turns the order around; a sort already picked is applied again in the new order. */
class SortImgClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.reversed = !dialog.reversed
        if (dialog.selectedIndex >= 0) dialog.pick(dialog.selectedIndex)
    }
}

class CloseImgClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.onClose()
        dialog.dismiss()
    }
}

/** Sort by size. */
class FileTotalClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(0)
}

/** Sort by duration. */
class FileTimeClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(1)
}

/** Sort by date. */
class FileDataClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(2)
}
