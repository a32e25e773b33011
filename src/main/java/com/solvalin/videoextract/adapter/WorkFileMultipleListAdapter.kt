/*
 * Binds a _MediaInfo file into the shared item_work_file row in multi-selection mode. The check
 * mark is shown and the delete control hidden, the name and date come from the file at item.url,
 * and the check background follows isSelect.
 */
package com.solvalin.videoextract.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ItemWorkFileBinding
import com.xiaoyin.nowatermk.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class WorkFileMultipleListAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_work_file) {
    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: _MediaInfo?) {
        holder as BaseBindingHolder
        val binding = ItemWorkFileBinding.bind(holder.itemView)
        // Both visibilities are set on every bind, so the shared layout always shows the check
        // mark instead of the delete control.
        binding.tvCheck.visibility = View.VISIBLE
        binding.viewDelete.visibility = View.GONE
        item!!

        // 创建File对象
        val file = File(item.url)

        // 获取文件名
        binding.tvName.text = File(item.url).nameWithoutExtension

        // 获取文件的最后修改日期
        val lastModDate = file.lastModified()

        // 将日期转换为字符串，可以根据需要调整格式
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date(lastModDate))
        // The pattern uses the default locale and time zone. A missing file gives lastModified 0,
        // which prints as 1970-01-01 in UTC.
        binding.viewData.text = date
        // bg_circle_12 marks a selected row and bg_circle_10 an unselected one. Both branches
        // assign, so a reused row drops its old state.
        if (item.isSelect) {
            binding.tvCheck.background = context.applicationContext.getDrawable(R.drawable.bg_circle_12)

        }else{
            binding.tvCheck.background = context.applicationContext.getDrawable(R.drawable.bg_circle_10)
        }

    }
}
