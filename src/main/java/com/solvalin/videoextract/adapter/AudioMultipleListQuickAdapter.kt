/*
 * Binds one row of an audio list from a _MediaInfo, filling the name, formatted duration,
 * last-modified date, file size and a row number into text views looked up by id on every bind.
 * The item's isPlay flag then picks one of two complete styles. A playing row swaps the play icon
 * for the loading animation and tints every text and the two plain views with color_FFA42D. Any
 * other row shows the play icon and uses color_002251.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.base.BaseBindingQuickAdapter.BaseBindingHolder
import com.solvalin.videoextract.bean._MediaInfo
import com.wang.avi.AVLoadingIndicatorView
import com.xiaoyin.nowatermk.R

class AudioMultipleListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_audio_multiple) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        // The non-null assertion makes a null item throw NullPointerException instead of binding
        // an empty row.
        val mediaInfo: _MediaInfo = item!!
        val duration = AppLogger.formatTime(mediaInfo.duration)
        val time = AppLogger.formatDate(mediaInfo.lastModified)
        // Formatter.formatFileSize turns the byte count into a short string with a unit, such as a
        // kB or MB value, using the context's locale.
        val fileSize = Formatter.formatFileSize(context, mediaInfo.size)
        val name: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvName)
        val durationText: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDuration)
        val size: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSize)
        val time1: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime)
        val number:TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvNumber)
        val view01:View = holder.itemView.findViewById(R.id.view01)
        val view02:View = holder.itemView.findViewById(R.id.view02)
        name.text = mediaInfo?.displayName
        durationText.text = duration
        size.text = fileSize
        time1.text = time
        // The number comes from layoutPosition plus one, so the first row reads "1". The label
        // only changes when the row is bound again.
        number.text=""+(holder.layoutPosition+1)
        number.getPaint().setFakeBoldText(true)
        val avi:AVLoadingIndicatorView = holder.itemView.findViewById(R.id.avi)
        val imPlay:ImageView = holder.itemView.findViewById(R.id.im_play)
        // Both branches set the same visibilities and colors, so a recycled row always shows the
        // style of its current item and never that of the item it showed before.
        if (item.isPlay){
            imPlay.visibility = View.GONE
            avi.visibility = View.VISIBLE
            name.setTextColor(context.resources.getColor(R.color.color_FFA42D))
            durationText.setTextColor(context.resources.getColor(R.color.color_FFA42D))
            size.setTextColor(context.resources.getColor(R.color.color_FFA42D))
            time1.setTextColor(context.resources.getColor(R.color.color_FFA42D))
            number.setTextColor(context.resources.getColor(R.color.color_FFA42D))
            view01.setBackgroundColor(context.resources.getColor(R.color.color_FFA42D))
            view02.setBackgroundColor(context.resources.getColor(R.color.color_FFA42D))
        }else{
            imPlay.visibility = View.VISIBLE
            avi.visibility = View.GONE
            name.setTextColor(context.resources.getColor(R.color.color_002251))
            number.setTextColor(context.resources.getColor(R.color.color_002251))
            durationText.setTextColor(context.resources.getColor(R.color.color_002251))
            size.setTextColor(context.resources.getColor(R.color.color_002251))
            time1.setTextColor(context.resources.getColor(R.color.color_002251))
            view01.setBackgroundColor(context.resources.getColor(R.color.color_002251))
            view02.setBackgroundColor(context.resources.getColor(R.color.color_002251))
        }
    }
}
