/*
 * Binds one _MediaInfo video into an item_video_list row. The name, formatted duration, modified
 * date and file size go into four text views, Glide loads a rounded thumbnail from the item's url,
 * and isSelect picks one of two color sets for the texts and the thumbnail border. The adapter
 * keeps no selection state of its own: it reads isSelect from each item, so a caller changes that
 * flag and rebinds the row to change how it looks.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.shehuan.niv.NiceImageView
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.xiaoyin.nowatermk.R

class VideoListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_video_list) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        holder as BaseBindingHolder
        // A null item throws NullPointerException here, so the list must never hold a null entry.
        item!!
        val duration = AppLogger.formatTime(item.duration)
        val lastModified = AppLogger.formatDate(item.lastModified)
        // formatFileSize turns the byte count into a short localized string with a unit suffix
        // such as kB or MB.
        val size = Formatter.formatFileSize(context.applicationContext, item.size)
        val tvName = holder.itemView.findViewById<AppCompatTextView>(R.id.tvName)
        val tvDuration = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDuration)
        val tvSize = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSize)
        val tvTime = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime)
        tvName.text = item.displayName
        tvDuration.text = duration
        tvSize.text = size
        tvTime.text = lastModified
        val imPlay = holder.itemView.findViewById<RelativeLayout>(R.id.im_play)

        // Glide center-crops the frame to fill the view, then rounds its corners by 10 pixels, and
        // shows icon_video if the load fails. Loading into this view also replaces any request
        // still attached to it from an earlier bind.
        val imgIcon = holder.itemView.findViewById<NiceImageView>(R.id.img_icon)
        // 设置图标
        Glide.with(context.applicationContext)
            .load(item.url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .error(R.mipmap.icon_video)
            .into(imgIcon)
        // Both branches set the border and all four text colors, because a reused row would
        // otherwise keep the colors of the item it showed before.
        if (item.isSelect) {
            imgIcon.setBorderColor(context.getColor(R.color.color_E13232))
            tvName.setTextColor(context.getColor(R.color.color_E13232))
            tvDuration.setTextColor(context.getColor(R.color.color_E13232))
            tvSize.setTextColor(context.getColor(R.color.color_E13232))
            tvTime.setTextColor(context.getColor(R.color.color_E13232))
        } else {
            imgIcon.setBorderColor(context.getColor(R.color.transparent_0))
            tvName.setTextColor(context.getColor(R.color.color_0B1A2E))
            tvDuration.setTextColor(context.getColor(R.color.color_C2C2C2))
            tvSize.setTextColor(context.getColor(R.color.color_C2C2C2))
            tvTime.setTextColor(context.getColor(R.color.color_C2C2C2))
        }
        // Looks up the tvName view a second time and turns on synthetic bold through its Paint on
        // every bind.
        val textView = holder.itemView.findViewById<TextView>(R.id.tvName)
        textView.paint.isFakeBoldText = true
    }
}
