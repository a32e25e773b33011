/*
 * Adapts a Boolean callback so that any call clears the selection in EditTextFlowerFragment.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.huawei.fragment.EditTextFlowerFragment

class FlowerVisibilityCallback(private val editTextFlowerFragment: EditTextFlowerFragment) : (Boolean) -> Unit {
    /**
     * The visible flag is ignored; true and false both clear the selection.
     */
    override fun invoke(visible: Boolean) {
        editTextFlowerFragment.clearSelection()
    }
}
