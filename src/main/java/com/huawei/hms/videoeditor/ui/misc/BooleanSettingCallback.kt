/*
 * Stores the received checked flag on the fragment; a null argument throws a NullPointerException.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment

class BooleanSettingCallback(@JvmField val fragment: EditTextStyleFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isChecked: Boolean?) {
        fragment.checked = isChecked!!
    }
}
