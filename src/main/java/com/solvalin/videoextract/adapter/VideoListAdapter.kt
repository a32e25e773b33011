/*
 * Shows each video with its file extension, one detail line chosen by timeMode and a Glide
 * thumbnail that falls back to icon_video while loading and on error. timeMode is read on each
 * bind, so rows change only when they are rebound.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ItemVideoList02Binding
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.Date

class VideoListAdapter(
    mContext: Context
) : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_video_list_02) {
    private val mContext: Context = mContext
    /**
     * The default of 1 shows the last-modified date.
     */
    var timeMode = 1

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        // The item must not be null; for a url such as /x/clip.mp4 the size field gets mp4, and a
        // url with no dot shows in full because lastIndexOf gives -1.
        val binding = ItemVideoList02Binding.bind(holder.itemView)
        // file extension after the last dot
        binding.tvSize.text = item!!.url.substring(
            item.url.lastIndexOf(".") + 1, item.url.length
        )
        // timeMode picks what tvTime shows: 1 date, 2 name, 3 size, 4 duration
        when (timeMode) {
            // A timeMode outside 1 to 4 sets nothing, so a recycled row keeps its earlier tvTime
            // text.
            4 -> binding.tvTime.text = AppLogger.formatTime(item.duration)
            3 -> binding.tvTime.text = Formatter.formatFileSize(
                mContext, item.size
            )
            2 -> binding.tvTime.text = item.displayName
            // The date comes from lastModified as epoch milliseconds, formatted as yyyy/MM/dd.
            1 -> binding.tvTime.text = SimpleDateFormat("yyyy/MM/dd").format(Date(item.lastModified))
        }
        Glide.with(context.applicationContext)
            .load(item.url)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
            .placeholder(R.mipmap.icon_video)
            .error(R.mipmap.icon_video)
            .into(binding.imgIcon)
    }
}
