/*
 * Binds a _MediaInfo video into an item_work_video row. The display name, formatted modified date,
 * file size and duration go into the bound views, and Glide loads a rounded thumbnail from
 * item.url with icon_video as the fallback when a load fails.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter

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

class WorkVideoListAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_work_video) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        holder as BaseBindingHolder
        val binding = ItemWorkVideoBinding.bind(holder.itemView)
        // A null item throws NullPointerException here.
        item!!
        val lastModified = AppLogger.formatDate(item.lastModified)
        val duration = AppLogger.formatTime(item.duration)
        val size = Formatter.formatFileSize(context.applicationContext, item.size)
        binding.tvName.text = item.displayName
        binding.tvData.text = lastModified
        binding.tvSize.text = size
        // A zero or negative duration leaves the time label empty. The else branch also clears any
        // text a reused row kept from its previous item.
        if (item.duration > 0) {
            binding.tvTime.text = duration
        } else {
            binding.tvTime.text = ""
        }

        // Center-crop first, then 10-pixel rounded corners. The application context ties the
        // request to the app's lifecycle rather than to any screen.
        Glide.with(context.applicationContext)
            .load(item.url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .error(R.mipmap.icon_video)
            .into(binding.ivIcon)
    }
}
