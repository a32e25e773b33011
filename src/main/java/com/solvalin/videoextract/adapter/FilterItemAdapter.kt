/*
 * Lists the filters as thumbnail cells that show a name, a selection marker and a download state.
 * A cell's state comes from selectedPosition and from downloadingMaterials, which callers fill and
 * clear with addDownloading and removeDownloading around a download. Both values are read only
 * when a cell is bound, so callers must refresh the affected cell after changing them. Position 0
 * shows neither the download icon nor the progress view unless its id is downloading.
 */
package com.solvalin.videoextract.adapter

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.videoeditor.sdk.util.StringUtil
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.ImageLoadListener
import com.huawei.hms.videoeditor.ui.misc.LogUtils
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.base.BaseBindingQuickAdapter.BaseBindingHolder
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.databinding.AdapterAddFilterItemBinding
import com.xiaoyin.nowatermk.R

import java.util.LinkedHashMap

/**
 * 滤镜.
 */
class FilterItemAdapter(mContext:Context) : BaseBindingQuickAdapter<CloudMaterialBean>(R.layout.adapter_add_filter_item) {
    private val mContext = mContext
    /**
     * A value of -1 means no cell is selected, because no position can match it.
     */
    @JvmField
    var selectedPosition = -1
    /**
     * Entries are keyed by material id. Only whether a key is present matters when binding.
     */
    val downloadingMaterials = LinkedHashMap<String, CloudMaterialBean?>()

    /**
     * Adding an id that is already present replaces the stored bean, so repeated calls keep a
     * single entry per id.
     */
    fun addDownloading(materialBean: CloudMaterialBean) {
        downloadingMaterials[materialBean.id] = materialBean
    }
    /**
     * Removing an id that is not present leaves the map unchanged.
     */
    fun removeDownloading(id: String) {
        downloadingMaterials.remove(id)
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: CloudMaterialBean?
    ) {

        val binding = AdapterAddFilterItemBinding.bind(holder.itemView)
        // clearicom and the edit overlay are hidden on every bind of this list.
        binding!!.clearicom.visibility = View.GONE
        binding.flItemEditView.visibility=View.GONE
        Glide.with(mContext)
            .load(item!!.previewUrl)
            .placeholder(R.drawable.filter_normal_bg)
            .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtil.dp2px(mContext, 4f)))))
            .addListener(ImageLoadListener())
            .into(binding.itemImageView)
        binding.itemName.text = item.name
        binding.itemSelectView.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        // A filter with no local path, other than position 0, shows the download icon when
        // unselected and the progress view when selected. A filter that has a local path hides
        // both.
        if (StringUtil.isEmpty(item.localPath) && position != 0) {
            binding.itemDownloadView.visibility = if (selectedPosition == position) View.INVISIBLE else View.VISIBLE
            binding.itemProgress.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        } else {
            binding.itemDownloadView.visibility = View.GONE
            binding.itemProgress.visibility = View.GONE
        }
        // A download in progress overrides the above and always shows the progress view, even on
        // the selected cell or the first cell.
        if (downloadingMaterials.containsKey(item.id)) {
            binding.itemDownloadView.visibility = View.GONE
            binding.itemProgress.visibility = View.VISIBLE
        }
    }


}
