/*
 * Opens the tapped hot-list entry in AgentWebActivity with its url and title; position indexes
 * hotList directly, so it must match the adapter's rows.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.fragment.WeiboFragment
import com.solvalin.videoextract.ui.AgentWebActivity

/**
 * 微博项点击处理器
 */
class WeiboItemClickHandler(@JvmField val fragment: WeiboFragment) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AgentWebActivity.AgentWebLauncher.start(
            fragment.requireActivity(),
            fragment.hotList[position].url,
            fragment.hotList[position].title
        )
    }
}
