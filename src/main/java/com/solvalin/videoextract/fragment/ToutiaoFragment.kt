/*
 * Lists hot items from ApiManager.toutiaohot() vertically, using the same binding layout as the
 * Baidu fragment. After the layout manager and HostListAdapter are attached, it subscribes with
 * this fragment as owner. Each successful response replaces the adapter's list, and a failure
 * leaves the view unchanged. Clicks are forwarded to ItemClickAction, and the header uses this
 * source's icon and background.
 */
package com.solvalin.videoextract.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.ItemClickAction
import com.solvalin.videoextract.adapter.HostListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.FragmentBaiduBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver_s
import com.solvalin.videoextract.net.ApiResponse_s
import com.xiaoyin.nowatermk.R

class ToutiaoFragment : BaseBindingFragment<FragmentBaiduBinding>() {
    var hotList: List<HotBean> = ArrayList()
    var adapter: HostListAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewHot.layoutManager = linearLayoutManager
        adapter = HostListAdapter()
        binding.recyclerviewHot.adapter = adapter
        ApiManager.toutiaohot().observe(this, object : ApiObserver_s() {
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onSuccess(response: ApiResponse_s<*>?) {
                // The data is cast to a HotBean list, stored in hotList, and handed straight to
                // submitList with no filtering or merging.
                hotList = response!!.data as MutableList<HotBean>
                adapter?.submitList(hotList)
            }
        })
        adapter!!.setOnItemClickListener(ItemClickAction(this)::invoke)

        // The empty view is enabled with layout_load, so that layout fills the list area until the
        // first successful response supplies rows.
        adapter!!.isEmptyViewEnable = true
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.layout_load)
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_toutiao))
        binding.llTitle.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_hot_05))
    }
}
