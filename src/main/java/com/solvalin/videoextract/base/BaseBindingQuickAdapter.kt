/*
 * Inflates every row from the one layout given to the constructor; viewType is ignored, so all
 * rows share that layout and a plain ViewHolder.
 */
package com.solvalin.videoextract.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * List adapter base: each row is the given item layout; subclasses bind it in onBindViewHolder.
 */
abstract class BaseBindingQuickAdapter<T : Any>(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return BaseBindingHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))
    }

    class BaseBindingHolder(view: View) : RecyclerView.ViewHolder(view)
}
