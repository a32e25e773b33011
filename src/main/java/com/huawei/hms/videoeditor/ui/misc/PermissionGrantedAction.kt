/*
 * A deferred no-argument action that, when run, builds a GrantedResultAction from the fragment and
 * the stored grant flag, and passes it to the fragment's f only when the fragment's d returns
 * true.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.permissionx.guolindev.request.InvisibleFragment
import kotlin.jvm.internal.Lambda

class PermissionGrantedAction(@JvmField val fragment: InvisibleFragment, @JvmField val granted: Boolean?) :
    Lambda<Any?>(0), NoArgAction<Any> {
    override fun invoke(): Any {
        // A null grant flag throws here, before the fragment is touched.
        val grantedValue: Boolean = granted!!
        fragment.apply {
            if (this.d()) f(GrantedResultAction(this, grantedValue))
        }
        return UnitValue.INSTANCE
    }
}
