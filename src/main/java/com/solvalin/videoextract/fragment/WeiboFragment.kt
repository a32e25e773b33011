/*
 * Renders the hot list from ApiManager.weibohot() in a vertical recycler view built on the Baidu
 * fragment's binding layout. It attaches the layout manager and a HostListAdapter, then subscribes
 * with this fragment as owner. On success the response list replaces the adapter contents, and
 * failures are ignored. Taps go to WeiboItemClickHandler, and the header icon and background
 * identify this source.
 */
package com.solvalin.videoextract.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.WeiboItemClickHandler

import com.solvalin.videoextract.adapter.HostListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.FragmentBaiduBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver_s
import com.solvalin.videoextract.net.ApiResponse_s
import com.xiaoyin.nowatermk.R

class WeiboFragment : BaseBindingFragment<FragmentBaiduBinding>() {
    var hotList: List<HotBean> = ArrayList()
    var adapter: HostListAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewHot.layoutManager = linearLayoutManager
        adapter = HostListAdapter()
        binding.recyclerviewHot.adapter = adapter
        ApiManager.weibohot().observe(this, object : ApiObserver_s() {
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onSuccess(response: ApiResponse_s<*>?) {
                // Each success overwrites hotList with the cast response data and resubmits it
                // whole, so the adapter always shows only the latest payload.
                hotList = response!!.data as MutableList<HotBean>
                adapter?.submitList(hotList)
            }
        })
        adapter!!.setOnItemClickListener(WeiboItemClickHandler(this)::invoke)
        // No progress dialog is used here; the enabled empty view with layout_load stands in for
        // one while the list is empty.
        adapter!!.isEmptyViewEnable = true
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.layout_load)
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_weibo))
        binding.llTitle.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_hot_03))
    }
}
