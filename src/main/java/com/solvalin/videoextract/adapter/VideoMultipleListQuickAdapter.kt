/*
 * Binds a _MediaInfo video into an item_video_multiple row for a multi-selection list: text fields
 * for name, duration, date and size, a Glide thumbnail, and a selected or unselected look taken
 * from isSelect. When selected, the four texts, the background of the view with id view and the
 * thumbnail border all use color_FFA42D. Otherwise they fall back to color_002251, color_C2C2C2
 * and a transparent border. Changing isSelect on the item and rebinding is what switches the look.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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

class VideoMultipleListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_video_multiple) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        holder as BaseBindingHolder
        item!!

        val duration = AppLogger.formatTime(item.duration)
        val lastModified = AppLogger.formatDate(item.lastModified)
        // This adapter passes context itself, not its application context, to formatFileSize here
        // and to Glide below.
        val size = Formatter.formatFileSize(context, item.size)
        val imgSelect = holder.itemView.findViewById<ImageView>(R.id.img_select)

        val imgIcon = holder.itemView.findViewById<NiceImageView>(R.id.img_icon)
        val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
        val tvDuration = holder.itemView.findViewById<TextView>(R.id.tvDuration)
        val tvSize = holder.itemView.findViewById<TextView>(R.id.tvSize)
        val tvTime = holder.itemView.findViewById<TextView>(R.id.tvTime)
        val view = holder.itemView.findViewById<View>(R.id.view)
        tvName.text = item.displayName
        tvDuration.text = duration
        tvSize.text = size
        tvTime.text = lastModified

        // Center-crop first, then 10-pixel rounded corners. No error drawable is set here.
        Glide.with(context)
            .load(item.url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .into(imgIcon)
        // Each branch sets all six properties so that a reused row never keeps the previous item's
        // colors.
        if (item.isSelect) {
            tvName.setTextColor(context.getColor(R.color.color_FFA42D))
            tvDuration.setTextColor(context.getColor(R.color.color_FFA42D))
            tvSize.setTextColor(context.getColor(R.color.color_FFA42D))
            tvTime.setTextColor(context.getColor(R.color.color_FFA42D))
            // A color resource loaded through getDrawable yields a drawable filled with that
            // color.
            view.background = context.getDrawable(R.color.color_FFA42D)
            imgIcon.setBorderColor(context.getColor(R.color.color_FFA42D))

        } else {
            tvName.setTextColor(context.getColor(R.color.color_002251))
            tvDuration.setTextColor(context.getColor(R.color.color_C2C2C2))
            tvSize.setTextColor(context.getColor(R.color.color_C2C2C2))
            tvTime.setTextColor(context.getColor(R.color.color_C2C2C2))
            view.background = context.getDrawable(R.color.color_C2C2C2)
            imgIcon.setBorderColor(context.getColor(R.color.transparent_0))
        }
        // Synthetic bold for the name, reapplied on every bind.
        tvName.paint.isFakeBoldText = true
    }
}
