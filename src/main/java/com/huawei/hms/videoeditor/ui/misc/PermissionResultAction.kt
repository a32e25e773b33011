/*
 * Processes the results of a permission request made through an invisible fragment and updates the
 * request state shared in fragment.pb. Each result sends its permission to the granted, denied or
 * permanently denied set, by whether a rationale should still be shown. Denied ones are then
 * checked again against the context. When every requested permission is granted the task finishes.
 * Otherwise the explain-reason interceptor or the forward-to-settings callback may take over, and
 * the task finishes if neither does or no dialog was shown.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.permissionx.guolindev.request.InvisibleFragment

class PermissionResultAction(
    @JvmField val fragment: InvisibleFragment,
    @JvmField val grantResults: Map<String, Boolean>
) : BaseLambda(0), NoArgFunction<UnitResult> {

    override fun invoke(): UnitResult {
        val fragment = this.fragment
        if (fragment.d()) {
            // The granted set is rebuilt each round, while the two denied sets keep earlier
            // entries and change only per key.
            fragment.pb.grantedPermissions.clear()
            val rationaleList = ArrayList<String>()
            val permanentlyDeniedList = ArrayList<String>()
            for ((key, granted) in grantResults) {
                if (granted) {
                    fragment.pb.grantedPermissions.add(key)
                    fragment.pb.deniedPermissions.remove(key)
                    fragment.pb.permanentDeniedPermissions.remove(key)
                } else if (fragment.shouldShowRequestPermissionRationale(key)) {
                    rationaleList.add(key)
                    fragment.pb.deniedPermissions.add(key)
                } else {
                    permanentlyDeniedList.add(key)
                    fragment.pb.permanentDeniedPermissions.add(key)
                    fragment.pb.deniedPermissions.remove(key)
                }
            }
            val deniedList = ArrayList<String>()
            deniedList.addAll(fragment.pb.deniedPermissions)
            deniedList.addAll(fragment.pb.permanentDeniedPermissions)
            // A denied permission may already be granted by now, so check each one again
            for (permission in deniedList) {
                if (ToastHolder.isGranted(fragment.requireContext(), permission)) {
                    fragment.pb.deniedPermissions.remove(permission)
                    fragment.pb.grantedPermissions.add(permission)
                }
            }
            // Compares counts only, so with 3 requested and 3 granted the task finishes here.
            if (fragment.pb.grantedPermissions.size == fragment.pb.requestedPermissions.size) {
                fragment.task.finish()
            } else {
                // Stays true unless one of the callbacks takes over the denied permissions
                var shouldFinishTask = true
                if (fragment.pb.requestInterceptor != null && rationaleList.isNotEmpty()) {
                    fragment.pb.requestInterceptor!!.onExplainReason(
                        fragment.task.requestChain(),
                        ArrayList(fragment.pb.deniedPermissions)
                    )
                    // Permanently denied ones are held back so a later round can still forward
                    // them to settings.
                    fragment.pb.tempPermanentDeniedPermissions.addAll(permanentlyDeniedList)
                    shouldFinishTask = false
                } else if (fragment.pb.permanentDenialCallback != null &&
                    (permanentlyDeniedList.isNotEmpty() || fragment.pb.tempPermanentDeniedPermissions.isNotEmpty())
                ) {
                    // The held list only triggers this branch, and the callback gets the full
                    // permanently denied set, so the list is emptied first.
                    fragment.pb.tempPermanentDeniedPermissions.clear()
                    fragment.pb.permanentDenialCallback!!.onForwardToSettings(
                        fragment.task.settingsScope(),
                        ArrayList(fragment.pb.permanentDeniedPermissions)
                    )
                    shouldFinishTask = false
                }
                if (shouldFinishTask || !fragment.pb.dialogShown) {
                    fragment.task.finish()
                }
                // Reset so the next round starts with no dialog recorded.
                fragment.pb.dialogShown = false
            }
        }
        return UnitResult.INSTANCE
    }
}
