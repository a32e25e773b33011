/*
 * Headers come first because this extends RMCommandAdapter, so each bubble is bound with both its
 * adapter position and its index in list. Selection is compared against the adapter position,
 * while downloads are tracked by material id in downloadingIds. The owner updates both and
 * re-binds. The click handler works out the index again at tap time from bindingAdapterPosition,
 * so it stays right after headers are added or rows move.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.databinding.AdapterEdittextBubblesItemBinding
import com.xiaoyin.nowatermk.R

/**
 * Grid of text bubbles or flower styles after the header cells: preview and selection frame of each;
 * one not yet on the device shows a download mark, or progress while it downloads. A tap reports the
 * adapter position and the index in [list]: as a selection when the material is on the device,
 * otherwise as a download.
 */
class TextBubblesAdapter(private val context: Context, private val list: List<CloudMaterialBean>) : RMCommandAdapter() {

    interface ItemClickListener {
        fun onSelected(position: Int, bPosition: Int)
        fun onDownload(position: Int, bPosition: Int)
    }

    /** Adapter position of the selected row, -1 for none; [selectPosition] names the same value. */
    @JvmField
    var selectedPosition = -1

    /**
     * Holds an adapter position that counts headers: with one header, selecting the first bubble
     * stores 1, not 0.
     */
    var selectPosition: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /** Materials being downloaded, by id; also named [downloadingMaterials] and [downloadingContentIds]. */
    val downloadingIds = LinkedHashMap<String, CloudMaterialBean?>()
    /**
     * Both names are getters over the same map, so an entry put through either one is seen by the
     * other and by the binding checks.
     */
    val downloadingMaterials: LinkedHashMap<String, CloudMaterialBean?> get() = downloadingIds
    val downloadingContentIds: LinkedHashMap<String, CloudMaterialBean?> get() = downloadingIds

    /** Materials seen on the first screen, by id; also named [preloadMap]. */
    val visibleItemMap = LinkedHashMap<String, CloudMaterialBean>()
    val preloadMap: LinkedHashMap<String, CloudMaterialBean> get() = visibleItemMap

    /**
     * While it is null, taps are ignored, since both calls go through ?.
     */
    var itemClickListener: ItemClickListener? = null

    /** The same listener as [itemClickListener]. */
    var itemSelectAction: ItemClickListener?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    class Holder(val binding: AdapterEdittextBubblesItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun dataCount(): Int = list.size

    override fun onCreateDataHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(AdapterEdittextBubblesItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindData(holder: RecyclerView.ViewHolder, position: Int, dataPosition: Int) {
        val binding = (holder as Holder).binding
        val item = list[dataPosition]
        Glide.with(context)
            .load(if (!StringUtil.isEmpty(item.previewUrl)) item.previewUrl else item.localDrawableId)
            .placeholder(R.drawable.filter_normal_bg)
            .into(binding.itemImageView)
        binding.itemSelectView.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        val downloading = downloadingIds.containsKey(item.id)
        val onDevice = !StringUtil.isEmpty(item.localPath)
        // A row in downloadingIds shows only progress, even if it already has a localPath. A row
        // on the device that is not downloading shows neither view, and any other row shows the
        // download mark. Unlike the animation list, no row is exempt.
        binding.itemDownloadView.visibility = if (onDevice || downloading) View.GONE else View.VISIBLE
        binding.itemProgress.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // bindingAdapterPosition is -1 (NO_POSITION) while the row is being removed, and the
            // range check below rejects it along with taps on headers.
            val adapterPosition = holder.bindingAdapterPosition
            val index = adapterPosition - headerViews.size()
            if (index < 0 || index >= list.size) return@setOnClickListener
            // A material on the device is selected even while a download of it is listed; only a
            // missing local file leads to a download, and a second tap during that download does
            // nothing.
            if (!StringUtil.isEmpty(list[index].localPath)) {
                itemClickListener?.onSelected(adapterPosition, index)
            } else if (!downloadingIds.containsKey(list[index].id)) {
                itemClickListener?.onDownload(adapterPosition, index)
            }
        }
    }
}
