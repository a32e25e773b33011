/*
 * Shows a vertical list of hot items from ApiManager.baidu in the binding's recycler view, through
 * a HostListAdapter. On view creation it sets up the layout manager and adapter, shows a loading
 * indicator, and subscribes with this fragment as owner. A success hands the returned list to the
 * adapter, and a failure only closes the indicator. Item clicks go to BaiduItemClickAction, and
 * the header icon and background are chosen for this source.
 */
package com.solvalin.videoextract.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.BaiduItemClickAction
import com.solvalin.videoextract.adapter.HostListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.FragmentBaiduBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver_s
import com.solvalin.videoextract.net.ApiResponse_s
import com.xiaoyin.nowatermk.R

class BaiduFragment : BaseBindingFragment<FragmentBaiduBinding>() {
    var hotList = ArrayList<HotBean>()
    var adapter: HostListAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewHot.layoutManager = linearLayoutManager
        adapter = HostListAdapter()
        binding.recyclerviewHot.adapter = adapter
        // The indicator is raised before subscribing, and both callbacks dismiss it, so it closes
        // whether the request succeeds or fails.
        showLoading("加载中...")
        ApiManager.baidu.observe(this, object : ApiObserver_s() {
            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
            }

            override fun onSuccess(response: ApiResponse_s<*>?) {
                dismissLoading()
                // The payload is cast to ArrayList<HotBean> and replaces hotList entirely, so
                // earlier items are not merged with new ones.
                hotList = response!!.data as ArrayList<HotBean>
                adapter?.submitList(hotList)
            }
        })
        adapter!!.setOnItemClickListener(BaiduItemClickAction(this)::invoke)

        // Unlike the other hot-list fragments, the empty view is disabled here, and the loading
        // indicator covers the wait instead.
        adapter!!.isEmptyViewEnable = false
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.layout_load)
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_baidu))
        binding.llTitle.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_hot_02))
    }
}
