/*
 * Displays the hot list from ApiManager.douyinhot() in a vertical recycler view and reuses the
 * Baidu fragment's binding layout. It wires up the layout manager and a HostListAdapter, then
 * subscribes with this fragment as owner. On success it swaps the returned list into the adapter,
 * and on failure it does nothing. Clicks go to DouyinItemClickHandler, and the header icon and
 * background mark the source.
 */
package com.solvalin.videoextract.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.videoeditor.ui.misc.DouyinItemClickHandler

import com.solvalin.videoextract.adapter.HostListAdapter
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.databinding.FragmentBaiduBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver_s
import com.solvalin.videoextract.net.ApiResponse_s
import com.xiaoyin.nowatermk.R

class DouyinFragment : BaseBindingFragment<FragmentBaiduBinding>() {
    var hotList: List<HotBean> = ArrayList()
    var adapter: HostListAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewHot.layoutManager = linearLayoutManager
        adapter = HostListAdapter()
        binding.recyclerviewHot.adapter = adapter
        ApiManager.douyinhot().observe(this, object : ApiObserver_s() {
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onSuccess(response: ApiResponse_s<*>?) {
                // Whatever list arrives replaces hotList and is submitted as it is; no loading
                // indicator is shown, unlike the Baidu fragment.
                hotList = response!!.data as MutableList<HotBean>
                adapter?.submitList(hotList)
            }
        })
        adapter!!.setOnItemClickListener(DouyinItemClickHandler(this)::invoke)
        // While there are no rows, the enabled empty view shows layout_load in place of a progress
        // dialog, and it stays on screen if the request fails.
        adapter!!.isEmptyViewEnable = true
        adapter!!.setEmptyViewLayout(requireActivity(), R.layout.layout_load)
        binding.ivTitle.setImageDrawable(resources.getDrawable(R.mipmap.ic_duyu))
        binding.llTitle.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_hot))
    }
}
