/*
 * Lists the curve speed presets as thumbnail cells and shows each one's selection and download
 * state. Glide loads each thumbnail from previewUrl, falling back to localDrawableId, with a
 * placeholder, a centre crop and 4dp rounded corners, and CurveSpeedImageListener receives the
 * adapter and the item. The adapter's selectedPosition and its downloadingMaterials map decide
 * which overlays a cell shows. Position 0 never shows the download icon or the progress view
 * unless its id is in downloadingMaterials.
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
import com.huawei.hms.videoeditor.ui.misc.CurveSpeedImageListener
import com.huawei.hms.videoeditor.ui.misc.DimensionUtil
import com.huawei.hms.videoeditor.ui.misc.LogUtils
import com.solvalin.videoextract.base.BaseBindingQuickAdapter
import com.solvalin.videoextract.base.BaseBindingQuickAdapter.BaseBindingHolder
import com.solvalin.videoextract.bean.CloudMaterialBean
import com.solvalin.videoextract.databinding.AdapterCurveSpeedItemBinding
import com.xiaoyin.nowatermk.R

import java.util.LinkedHashMap

/**
 * 曲线变速.
 */
class CurveSpeedItemAdapter(mContext:Context) : BaseBindingQuickAdapter<CloudMaterialBean>(R.layout.adapter_curve_speed_item) {
    private val mContext = mContext
    val loadedMaterials = LinkedHashMap<String, CloudMaterialBean?>()
    val downloadingMaterials = LinkedHashMap<String, CloudMaterialBean?>()

    /**
     * A value of -1 means no cell is selected, because no position can match it.
     */
    @JvmField
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: CloudMaterialBean?
    ) {

        val binding = AdapterCurveSpeedItemBinding.bind(holder.itemView)
        binding!!.rlItemEditViewCurveSpeed.visibility = View.GONE
        Glide.with(mContext)
            .load(if (!StringUtil.isEmpty(item!!.previewUrl)) item.previewUrl else item.localDrawableId)
            .placeholder(R.drawable.filter_normal_bg)
            .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtil.dp2px(mContext, 4f)))))
            .addListener(CurveSpeedImageListener(this,item))
            .into(binding.itemImageViewCurveSpeed)
        binding.itemNameCurveSpeed.text = item!!.name
        binding.itemSelectViewCurveSpeed.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        // The edit overlay shows only when the first cell is the selected one.
        binding.rlItemEditViewCurveSpeed.visibility=if(selectedPosition == position&&position==0) View.VISIBLE else View.INVISIBLE
        // A preset with no local path, other than position 0, shows the download icon when
        // unselected and the progress view when selected. A preset that has a local path hides
        // both.
        if (StringUtil.isEmpty(item.localPath) && position != 0) {
            binding.itemDownloadViewCurveSpeed.visibility = if (selectedPosition == position) View.INVISIBLE else View.VISIBLE
            binding.itemProgressCurveSpeed.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        } else {
            binding.itemDownloadViewCurveSpeed.visibility = View.GONE
            binding.itemProgressCurveSpeed.visibility = View.GONE
        }
        // An id found in downloadingMaterials forces the progress view on, overriding the choice
        // above, so a download in progress stays visible on any cell.
        if (downloadingMaterials.containsKey(item.id)) {
            binding.itemDownloadViewCurveSpeed.visibility = View.GONE
            binding.itemProgressCurveSpeed.visibility = View.VISIBLE
        }

    }

}
