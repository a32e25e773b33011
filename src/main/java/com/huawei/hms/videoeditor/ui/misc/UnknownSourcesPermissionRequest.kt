/*
 * Handles the REQUEST_INSTALL_PACKAGES step of a permission request. request finishes at once
 * unless that permission is requested and both the device and the target SDK are at least O. In
 * that case it finishes if installs are already allowed; otherwise it hands the permission to the
 * explain-reason callback, or finishes when there is none. requestUnknownSources opens the unknown
 * app sources settings page through the invisible fragment.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.permissionx.guolindev.request.InvisibleFragment

class UnknownSourcesPermissionRequest constructor(permissionBuilder: PermissionBuilder) : PermissionRequestTask(permissionBuilder) {
    override fun requestUnknownSources(list: MutableList<String>) {
        val fragment: InvisibleFragment = pb.invisibleFragment()
        // The fragment is bound to this builder and task before anything is launched from it.
        fragment.pb = pb
        fragment.task = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
            // The package URI opens the settings page for this app rather than the general list.
            intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)
            fragment.requestInstallPackagesLauncher.launch(intent)
        } else if (fragment.checkForGC()) {
            // Before O, a result callback is posted only when checkForGC returns true.
            fragment.postForResult(InstallPackagesResultCallback(fragment))
        }
    }

    override fun request() {
        with(pb) {
            // If the permission was not requested, or the device or target SDK is below O, there
            // is nothing to check and the task finishes.
            if (permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    getTargetSdkVersionCompat() >= Build.VERSION_CODES.O) {
                if (activity().packageManager.canRequestPackageInstalls()) {
                    finish()
                } else {
                    // Without an explain-reason callback the permission is never asked for, and
                    // the task simply finishes.
                    if (null == explainReasonCallbackWithBeforeParam) {
                        finish()
                    } else {
                        val list = arrayListOf("android.permission.REQUEST_INSTALL_PACKAGES")
                        explainReasonCallbackWithBeforeParam!!.onExplainReason(
                                explainReasonScope,
                                list
                        )
                    }
                }
            } else {
                finish()
            }
        }
    }
}
