/*
 * Ignores its string argument and has the PersonActivity reload its user info.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.PersonActivity

class PersonRefreshCallback(
    val activity: PersonActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        PersonActivity.DEFAULT_MODE
        activity.refreshUserInfo()
    }
}
