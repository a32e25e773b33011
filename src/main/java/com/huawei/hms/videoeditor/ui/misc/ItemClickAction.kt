package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.fragment.ToutiaoFragment
import com.solvalin.videoextract.ui.AgentWebActivity
import kotlin.jvm.internal.Lambda

/** Item-click handler for the list in [ToutiaoFragment]: opens [AgentWebActivity]
 * with the url and title of the tapped item. */
class ItemClickAction(
    @JvmField val fragment: ToutiaoFragment,
) : Lambda<Any?>(arity = 3), Function3<Any, Any, Any, Any?> {

    override fun invoke(adapter: Any, view: Any, position: Any): Any? {
        // The position comes in untyped and must be a Number that indexes hotList.
        val pos: Int = (position as Number).toInt()
        AgentWebActivity.AgentWebLauncher.start(
            fragment.requireActivity(),
            fragment.hotList[pos].url,
            fragment.hotList[pos].title,
        )

        // Unit is returned because the handler's result is not used.
        return Unit
    }
}
