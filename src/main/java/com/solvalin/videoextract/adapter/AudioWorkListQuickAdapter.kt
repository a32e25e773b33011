/*
 * Binds one row of the audio works list, showing the same name, duration, date, size and one-based
 * number as the playback list, and switches the row's controls between a browse mode and an edit
 * mode. The adapter-wide editMode flag decides which controls are visible. Outside edit mode, the
 * item's isPlay flag then chooses between the play icon and the loading animation. In either mode,
 * isSelect picks the background of the selection indicator.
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

class AudioWorkListQuickAdapter : BaseBindingQuickAdapter<_MediaInfo>(R.layout.item_audio_work) {

    /**
     * This is one flag for the whole adapter and is read only while binding, so a change shows on
     * a row only when that row is bound again, for example after a notify call.
     */
    @JvmField
    var editMode:Boolean = false


    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: _MediaInfo?
    ) {
        val mediaInfo: _MediaInfo = item!!
        val duration = AppLogger.formatTime(mediaInfo.duration)
        val time = AppLogger.formatDate(mediaInfo.lastModified)
        val fileSize = Formatter.formatFileSize(
            context.applicationContext, mediaInfo
                .size
        )
        val name: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvName)
        val durationText: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDuration)
        val size: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvSize)
        val time1: TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime)
        val number:TextView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvNumber)
        name.text = mediaInfo?.displayName
        durationText.text = duration
        size.text = fileSize
        time1.text = time
        // The displayed number is layoutPosition plus one, so the first row reads "1".
        number.text=""+(holder.layoutPosition+1)
        number.getPaint().setFakeBoldText(true)
        val selectIcon:TextView = holder.itemView.findViewById(R.id.img_select)
        val imPlay:ImageView = holder.itemView.findViewById(R.id.im_play)
        val ivName:ImageView = holder.itemView.findViewById(R.id.iv_name)
        val ivFx:ImageView = holder.itemView.findViewById(R.id.iv_fx)
        val avi:AVLoadingIndicatorView = holder.itemView.findViewById(R.id.loading_animation)
        //编辑模式
        if (editMode){
            selectIcon.visibility = View.VISIBLE
            ivName.visibility = View.VISIBLE
            ivFx.visibility = View.VISIBLE
            imPlay.visibility = View.GONE
            avi.visibility = View.GONE
        }else{
            selectIcon.visibility = View.GONE
            ivName.visibility = View.GONE
            ivFx.visibility = View.GONE
            imPlay.visibility = View.VISIBLE
            avi.visibility = View.GONE
        }
        // This second pass must come after the mode step, because it overrides the default
        // play-icon visibility with the item's playing state.
        if (!editMode){
            //播放状态
            if (item.isPlay){
                imPlay.visibility = View.GONE
                avi.visibility = View.VISIBLE
            }else{
                imPlay.visibility = View.VISIBLE
                avi.visibility = View.GONE
            }
        }
        // The selection background is set in both modes, so a row's isSelect state is already
        // drawn when edit mode is switched on.
        if (item.isSelect){
            selectIcon.setBackground(context.applicationContext.getDrawable(R.drawable.bg_circle_12))
        }else{
            selectIcon.setBackground(context.applicationContext.getDrawable(R.drawable.bg_circle_10))
        }
    }
}
