/*
 * The owner drives the display through the public fields. It sets selectedPosition, adds and
 * removes ids in downloadingIds and replaces dataList, then must notify the adapter, because
 * nothing here refreshes rows. Each bind sends taps to a CloudMaterialClickListener built with
 * this adapter, the row position and its item.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.CloudMaterialClickListener
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.databinding.AdapterAddFilterItemBinding
import com.xiaoyin.nowatermk.R

/**
 * Text animation list: preview, name and selection frame of each animation; an animation not yet
 * on the device shows a download mark, or progress while it downloads. Row 0 is "none".
 */
class TextAnimationItemAdapter(private val context: Context, @JvmField var dataList: List<CloudMaterialBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMaterialClickListener {
        fun onSelected(position: Int)

        fun onDownload(position: Int)
    }

    /** -1 selects nothing. */
    @JvmField
    var selectedPosition = -1

    /** Ids of the animations being downloaded. */
    @JvmField
    val downloadingIds = LinkedHashMap<String, CloudMaterialBean>()

    @JvmField
    var listener: OnMaterialClickListener? = null

    class Holder(val binding: AdapterAddFilterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(AdapterAddFilterItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        val item = dataList[position]
        // The clear icon and the edit overlay of the shared cell layout are hidden for every row.
        binding.clearicom.visibility = View.GONE
        binding.flItemEditView.visibility = View.GONE
        // A non-empty previewUrl wins; otherwise the local drawable id is loaded, with the
        // placeholder shown meanwhile.
        Glide.with(context)
            .load(if (!StringUtil.isEmpty(item.previewUrl)) item.previewUrl else item.localDrawableId)
            .placeholder(R.drawable.filter_normal_bg)
            .into(binding.itemImageView)
        binding.itemName.text = item.name
        // INVISIBLE keeps the frame's space in the layout, so a change in selection does not shift
        // the cell.
        binding.itemSelectView.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        val downloading = downloadingIds.containsKey(item.id)
        // Row 0 and rows with a localPath show neither the mark nor the progress. Any other row
        // shows progress if its id is in downloadingIds and the download mark otherwise, so
        // exactly one of the two is visible.
        if (position != 0 && StringUtil.isEmpty(item.localPath)) {
            binding.itemDownloadView.visibility = if (downloading) View.GONE else View.VISIBLE
            binding.itemProgress.visibility = if (downloading) View.VISIBLE else View.GONE
        } else {
            binding.itemDownloadView.visibility = View.GONE
            binding.itemProgress.visibility = View.GONE
        }
        // The listener captures the position at bind time, so the adapter must be notified
        // whenever rows move, or taps report a stale position.
        binding.root.setOnClickListener(CloudMaterialClickListener(this, position, item))
    }
}
