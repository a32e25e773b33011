/*
 * Lays the material strips out horizontally and swallows an IndexOutOfBoundsException from a
 * layout pass, logging it as a warning.
 */
package com.solvalin.videoextract.ui.huawei.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal layout manager of the material strips. A layout pass that hits an inconsistent
 * adapter state (items changed while downloads report back) is dropped instead of crashing.
 */
class FilterLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            android.util.Log.w("FilterLinearLayoutManager", "onLayoutChildren: " + e.message)
        }
    }
}
