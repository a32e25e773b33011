/*
 * Sets up a vertical list in the fragment's binding, requests the 知乎 hot list through ApiManager
 * and hands the answer to HostListAdapter. hotList is the state both callbacks share: onSuccess
 * replaces it, and the click listener looks up the tapped entry in it by position to open that
 * entry's url and title in AgentWebActivity. Until an answer arrives, the adapter shows
 * layout_load as its empty view. The header image and background mark this tab's source.
 */
package com.solvalin.videoextract.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.videoextract.adapter.HostListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.FragmentBaiduBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver_s
import com.solvalin.videoextract.net.ApiResponse_s
import com.solvalin.videoextract.ui.AgentWebActivity
import com.xiaoyin.nowatermk.R

/** 知乎热榜 tab of HotListActivity; an item opens its page. */
class ZhihuFragment : BaseBindingFragment<FragmentBaiduBinding>() {
    var hotList: List<HotBean> = ArrayList()
    var adapter: HostListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewHot.layoutManager = linearLayoutManager
        adapter = HostListAdapter()
        binding.recyclerviewHot.adapter = adapter
        // Observed with the fragment itself as the owner.
        ApiManager.zhihuhot().observe(this, object : ApiObserver_s() {
            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onSuccess(response: ApiResponse_s<*>?) {
                @Suppress("UNCHECKED_CAST")
                hotList = response!!.data as MutableList<HotBean>
                adapter?.submitList(hotList)
            }
        })
        // position indexes hotList, which is the list the adapter shows, so the tapped row and the
        // opened entry are the same.
        adapter!!.setOnItemClickListener { _, _, position ->
            AgentWebActivity.AgentWebLauncher.start(requireActivity(), hotList[position].url, hotList[position].title)
        }
        // With the empty view enabled, layout_load stays on screen while the list is empty, e.g.
        // before the request answers.
        adapter!!.isEmptyViewEnable = true
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.layout_load)
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_zhihu, null))
        binding.llTitle.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_hot_04, null))
    }
}
