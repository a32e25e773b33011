/*
 * Calls d on the wrapped InvisibleFragment and, only when it returns true, passes a new
 * InstallPermissionRequest for the same fragment to f.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.permissionx.guolindev.request.InvisibleFragment

class PermissionRequestAction(val request: InvisibleFragment) : NoArgAction<Unit> {

    override fun invoke() {
        val request0 = request
        val isPermission = request0.d()
        if (true == isPermission) {
            request0.f(InstallPermissionRequest(request0))
        }
    }
}
