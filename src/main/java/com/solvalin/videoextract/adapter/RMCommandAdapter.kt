/*
 * Maps adapter positions onto headers first and then data rows. Positions below headerViews.size()
 * are headers whose view type is their key, and each later position is a data row offset by the
 * header count. Subclasses supply the row count, data holders and row binding; this class creates
 * the header holders and leaves header views as they are.
 */
package com.solvalin.videoextract.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter with header views in front of the data rows. A header is registered in
 * [headerViews] under a key from [headerKey] (also named [nextHeaderKey]); keys start high so they
 * never clash with data view types.
 */
abstract class RMCommandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerViews = SparseArray<View>()

    /**
     * Nothing in this class advances the key; whoever registers a header picks it.
     */
    var headerKey = HEADER_KEY_START

    var nextHeaderKey: Int
        get() = headerKey
        set(value) {
            headerKey = value
        }

    /** Number of data rows, headers not counted. */
    abstract fun dataCount(): Int

    /** Item count from which the list is long enough to page further: the data rows. */
    fun loadThreshold(): Int = dataCount()

    abstract fun onCreateDataHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /** Binds the data row at [dataPosition], shown at adapter [position]. */
    abstract fun onBindData(holder: RecyclerView.ViewHolder, position: Int, dataPosition: Int)

    override fun getItemCount(): Int = headerViews.size() + dataCount()

    /**
     * SparseArray keeps its keys sorted, so headers appear in ascending key order, whatever order
     * they were added in.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headerViews.size()) headerViews.keyAt(position) else DATA_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val header = headerViews.get(viewType)
        // Any view type not found in headerViews is treated as a data row, so subclasses get a
        // single data view type.
        return if (header != null) object : RecyclerView.ViewHolder(header) {} else onCreateDataHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows are not bound here; with 2 headers, position 5 binds data index 3.
        if (position >= headerViews.size()) onBindData(holder, position, position - headerViews.size())
    }

    companion object {
        const val HEADER_KEY_START = 100000
        const val DATA_TYPE = 0
    }
}
