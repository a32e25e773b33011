/*
 * A RecyclerView adapter for a numbered strip of clips owned by VideoMultipleListActivity. Every
 * row inflates item_clips, loads the clip's url as a centre-cropped thumbnail with 10-pixel
 * rounded corners, shows its number as "n." and wires a close button. The activity is passed once
 * and kept as both the context and the click listener. The items list is the caller's own
 * ArrayList, so the row count always follows that list.
 */
package com.solvalin.videoextract.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.ui.misc.ItemRemoveListener
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.tools.view.BottomDialog
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity
import com.xiaoyin.nowatermk.R

import java.util.ArrayList

class ChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected var context: Context
    var items: ArrayList<_MediaInfo>
    var itemClickListener: BottomDialog.OnItemClickListener

    /**
     * The same activity is stored both as the context and as the BottomDialog.OnItemClickListener,
     * so the activity has to implement that interface.
     */
    constructor(context: VideoMultipleListActivity, items: ArrayList<_MediaInfo>, itemClickListener: VideoMultipleListActivity){
        this.context = context
        this.items = items
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(@NonNull viewHolder: RecyclerView.ViewHolder,
                                  @SuppressLint("RecyclerView") position: Int) {
        // Only ItemViewHolder rows are filled. onCreateViewHolder creates no other holder type, so
        // this check passes for every holder this adapter makes.
        if (viewHolder is ItemViewHolder){
            //缩略图
            val data = items[position]
            Glide.with(context!!)
                .load(data.url)
                .apply(RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(10)))
                .into(viewHolder.thumbnailView)

            // Numbers are one-based with a trailing dot, so position 2 is shown as "3.".
            val numberText = "${position + 1}."
            viewHolder.numberView.text = numberText
            //删除事件
            viewHolder.closeButton.setOnClickListener(ItemRemoveListener(this,position))
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself. The
        // parent is still passed so the layout params are built from it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_clips, parent, false)
        return ItemViewHolder(view)
    }

    @SuppressLint("WrongViewCast")
    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnailView: ImageView = itemView.findViewById(R.id.tv_name)
        var closeButton: ImageView = itemView.findViewById(R.id.im_close)
        val numberView: TextView = itemView.findViewById(R.id.tv_number)
        val rlItem:RelativeLayout = itemView.findViewById(R.id.rl_item)

    }
}
