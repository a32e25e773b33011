/*
 * The three row listeners and the sort icon all go through pick. pick flips the stored type of a
 * row, shows only that row's tick, gives the new type to the dialog's listener and closes the
 * dialog. The close listener tells the listener and closes without sorting.
 */
package com.solvalin.videoextract.tools.view

import android.view.View
import com.huawei.hms.videoeditor.ui.misc.ConfigStore

/**
 * Row clicks of the sort sheet. Each row keeps its last sort type in ConfigStore ("dxsx" size
 * 1/2, "scsx" duration 3/4, "rqsx" date 5/6); a tap sorts by the other type of the pair, so
 * tapping again reverses the order.
 */
private fun SortDialog.pick(row: Int, key: String, first: Int) {
    val last = ConfigStore.getString(key, "")
    // For the "dxsx" row, a stored "1" gives type 2 with reversed true. Anything else, an empty
    // value included, gives 1, so the very first tap uses the first type of the pair.
    val type = if (last == first.toString()) first + 1 else first
    // The new type is stored under key, so the next tap on this row flips it back.
    ConfigStore.put(type.toString(), key)
    selectedIndex = row
    reversed = type != first
    binding.tv01.visibility = if (row == 0) View.VISIBLE else View.INVISIBLE
    binding.tv02.visibility = if (row == 1) View.VISIBLE else View.INVISIBLE
    binding.tv03.visibility = if (row == 2) View.VISIBLE else View.INVISIBLE
    listener.onSortSelected(type)
    dismiss()
}

class FileTotalClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(0, "dxsx", 1)
}

class FileTimeClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(1, "scsx", 3)
}

class FileDataClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.pick(2, "rqsx", 5)
}

/** Sorts the picked row again the other way round; does nothing before a row was picked. */
class SortImgClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (dialog.selectedIndex) {
            0 -> dialog.pick(0, "dxsx", 1)
            1 -> dialog.pick(1, "scsx", 3)
            2 -> dialog.pick(2, "rqsx", 5)
        }
    }
}

class CloseImgClickListener(private val dialog: SortDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.onClose()
        dialog.dismiss()
    }
}
