/*
 * Binds a list of local media files: each row shows the display name, file size, last-modified
 * time and a rounded thumbnail loaded by Glide, plus a check mark whose background follows
 * isSelect. All values come from the _MediaInfo item, and a null item throws at the first line.
 */
package com.solvalin.videoextract.adapter

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.xiaoyin.nowatermk.R
import java.text.SimpleDateFormat
import java.util.Date

class SrcListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_video_list) {
    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        // lastModified is read as epoch milliseconds and shown as yyyy-MM-dd HH:mm:ss in the
        // device's default time zone.
        val modifiedTime = item!!.lastModified
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = simpleDateFormat.format(Date(modifiedTime))
        // Formatter turns the byte count into a short readable size, such as a figure in KB or MB.
        val fileSize = Formatter.formatFileSize(context.applicationContext, item.size)
        val tvTitle: AppCompatTextView = holder.itemView.findViewById(R.id.tvName)
        val duration: AppCompatTextView = holder.itemView.findViewById(R.id.tvDuration)
        val tvSize: AppCompatTextView = holder.itemView.findViewById(R.id.tvSize)
        val tvTime: AppCompatTextView = holder.itemView.findViewById(R.id.tvTime)
        val tvCheck: TextView = holder.itemView.findViewById(R.id.tvCheck)
        tvTitle.text = item.displayName
        // tvDuration is filled with the display name as well.
        duration.text = item.displayName
        tvSize.text=fileSize
        tvTime.text=time
        val imgUrl: ImageView = holder.itemView.findViewById(R.id.img_icon)
        // The corner radius here is 12, applied after the center crop.
        Glide.with(context.applicationContext).asBitmap()
            .load(item.url)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(12)))
            .into(BitmapImageViewTarget(imgUrl))
        if (item.isSelect) {
            tvCheck.background = context.getDrawable(R.drawable.bg_circle_23)
        } else {
            tvCheck.background = context.getDrawable(R.drawable.bg_circle_22)
        }
        // The name is set bold again on every bind.
        holder.itemView.findViewById<TextView>(R.id.tvName).paint.isFakeBoldText = true
    }
}
