/*
 * Used as a (Boolean?) -> Unit callback. A null reply and a false reply both stop further loading;
 * only true sets canLoadMore.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.huawei.fragment.EditTextAnimateFragment

/** Whether the text animation column has more pages: scrolling to the end loads the next one. */
class TextAnimationHasMoreCallback(private val fragment: EditTextAnimateFragment) : (Boolean?) -> Unit {
    override fun invoke(hasMore: Boolean?) {
        fragment.canLoadMore = hasMore == true
    }
}
