/*
 * Finishes the permission task when package installs are already allowed or the device is below
 * API 26. Otherwise it hands REQUEST_INSTALL_PACKAGES to the registered callback and finishes the
 * task if no callback is set.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.Manifest
import android.os.Build

import com.permissionx.guolindev.request.InvisibleFragment

class InstallPermissionRequest(
    val fragment: InvisibleFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
                fragment.task.finish()
            } else {
                fragment.pb.callback?.onPermissionResult(
                    fragment.task.scope(),
                    listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                ) ?: fragment.task.finish()
            }
        } else {
            fragment.task.finish()
        }
    }
}
