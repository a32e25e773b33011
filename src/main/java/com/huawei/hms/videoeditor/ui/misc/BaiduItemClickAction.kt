/*
 * Kotlin function object used as the adapter's item click handler; the position indexes
 * fragment.hotList directly, so the adapter has to show hotList in the same order.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.fragment.BaiduFragment
import com.solvalin.videoextract.ui.AgentWebActivity

/** Item click of the 百度热榜 tab: opens the item's page with its title. */
class BaiduItemClickAction(private val fragment: BaiduFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AgentWebActivity.AgentWebLauncher.start(fragment.requireActivity(), fragment.hotList[position].url, fragment.hotList[position].title)
    }
}
