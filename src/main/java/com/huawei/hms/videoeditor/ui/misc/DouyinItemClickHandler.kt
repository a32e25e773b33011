/*
 * A click handler that opens the in-app web page for the clicked entry of the fragment's hot list,
 * using its url and title; the index must lie within hotList.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.fragment.DouyinFragment
import com.solvalin.videoextract.ui.AgentWebActivity

class DouyinItemClickHandler(private val fragment: DouyinFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        AgentWebActivity.AgentWebLauncher.start(fragment.requireActivity(), fragment.hotList[index].url, fragment.hotList[index].title)
    }


}
