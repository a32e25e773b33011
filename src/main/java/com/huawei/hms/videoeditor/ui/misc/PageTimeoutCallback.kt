/*
 * Maps page timeout events onto the fragment's edit value: a timeout posts true, while start and
 * reset post false, and timeout and start are also logged.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.solvalin.videoextract.ui.huawei.fragment.EditTextStyleFragment

class PageTimeoutCallback(@JvmField val fragment: EditTextStyleFragment) : PageTimeoutManager.Callback {
    override fun onPageReset() {
        fragment.edit.postValue(false)
    }

    override fun onPageTimeout(timeout: Long) {
        SmartLog.d("====", "page timeout. " + timeout)
        fragment.edit.postValue(true)
    }

    override fun onStart() {
        SmartLog.d("====", "page timeout manager start. ")
        fragment.edit.postValue(false)
    }
}
