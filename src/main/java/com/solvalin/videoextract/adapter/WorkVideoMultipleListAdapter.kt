/*
 * Binds a _MediaInfo video into item_work_video for multi-selection. The check mark replaces the
 * delete control, the name, date, size and duration fill the text views, Glide loads the
 * thumbnail, and the check background follows isSelect. The layout is shared with the plain work
 * video list, so every bind sets the visibilities that tell the two modes apart.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ItemWorkVideoBinding
import com.xiaoyin.nowatermk.R

class WorkVideoMultipleListAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_work_video) {
    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: _MediaInfo?) {
        holder as BaseBindingHolder
        val binding = ItemWorkVideoBinding.bind(holder.itemView)
        // A null item throws NullPointerException here.
        item!!
        val lastModified = AppLogger.formatDate(item.lastModified)
        val duration = AppLogger.formatTime(item.duration)
        val size = Formatter.formatFileSize(context.applicationContext, item.size)
        binding.tvCheck.visibility = View.VISIBLE
        binding.viewDelete.visibility = View.GONE
        binding.tvName.text = item.displayName
        binding.tvData.text = lastModified
        binding.tvSize.text = size
        // The duration is shown whatever its value, with no blank case for a zero duration as in
        // the single-selection list.
        binding.tvTime.text = duration
        // Failed loads fall back to icon_video after the center-crop and 10-pixel rounded-corner
        // transforms.
        Glide.with(context.applicationContext)
            .load(item.url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .error(R.mipmap.icon_video)
            .into(binding.ivIcon)
        // Both branches assign the check background, so a reused row never keeps the previous
        // item's selection look.
        if (item.isSelect) {
            binding.tvCheck.background = context.applicationContext.getDrawable(R.drawable.bg_circle_12)
        }else{
            binding.tvCheck.background = context.applicationContext.getDrawable(R.drawable.bg_circle_10)
        }

    }
}
