/*
 * Binds a _MediaInfo video into an item_video_selet row. It fills the same name, duration, date
 * and size fields as the plain video list, sets a select icon whose drawable follows isSelect, and
 * loads a Glide thumbnail from the item's url. Selection is read from the item only, and nothing
 * in the adapter tracks it.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.xiaoyin.nowatermk.R

class VideoMediaeListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_video_selet) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        holder as BaseBindingHolder
        // A null item throws NullPointerException here.
        item!!

        val duration = AppLogger.formatTime(item.duration)
        val lastModified = AppLogger.formatDate(item.lastModified)
        val size = Formatter.formatFileSize(context.applicationContext, item.size)
        val imgSelect = holder.itemView.findViewById<ImageView>(R.id.img_select)

        val tvName = holder.itemView.findViewById<AppCompatTextView>(R.id.tvName)
        val tvDuration = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDuration)
        val tvSize = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSize)
        val tvTime = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime)

        tvName.text = item.displayName
        tvDuration.text = duration
        tvSize.text = size
        tvTime.text = lastModified
        // The select icon is hidden on every bind, yet its drawable is still swapped between
        // ic_select and ic_unselect below.
        imgSelect.visibility = View.GONE
        if (item.isSelect) {
            imgSelect.setImageDrawable(context.getDrawable(R.drawable.ic_select))
        } else {
            imgSelect.setImageDrawable(context.getDrawable(R.drawable.ic_unselect))
        }

        // The thumbnail is center-cropped and then given 10-pixel rounded corners. Unlike the
        // other video rows, no error drawable is set for a failed load.
        val imgIcon = holder.itemView.findViewById<ImageView>(R.id.img_icon)
        // 设置图标
        Glide.with(context.applicationContext)
            .load(item.url)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10))
            )
            .into(imgIcon)

        // Same view as tvName, looked up again so synthetic bold can be applied through its Paint.
        val textView = holder.itemView.findViewById<TextView>(R.id.tvName)
        textView.paint.isFakeBoldText = true
    }
}
