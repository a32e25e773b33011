/*
 * Binds a _MediaInfo file into an item_work_file row, taking the name and date from the file at
 * item.url on disk rather than from the item's own fields.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.xiaoyin.nowatermk.R
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ItemWorkFileBinding

import java.io.File

class WorkFileListAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_work_file) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        holder as BaseBindingHolder
        val binding = ItemWorkFileBinding.bind(holder.itemView)
        // A null item throws NullPointerException here.
        item!!

        val lastModified = AppLogger.formatDate(item.lastModified)
        val duration = AppLogger.formatTime(item.duration)
        val size = Formatter.formatFileSize(context.applicationContext, item.size)

        // Logs the path on every bind.
        Log.i("=====", "文件" + item.url)
        val file = File(item.url)
        // nameWithoutExtension drops only the last extension, so "/x/a.b.mp4" becomes "a.b".
        binding.tvName.text = File(item.url).nameWithoutExtension
        // File.lastModified returns 0 when the file is missing or unreadable, so such a row shows
        // whatever formatDate makes of 0.
        binding.viewData.text = AppLogger.formatDate(file.lastModified())
    }
}
