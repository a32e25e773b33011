/*
 * Reacts to a name callback by reloading the person screen's user info. The name itself is
 * ignored.
 */
package com.huawei.hms.videoeditor.ui.misc

import com.solvalin.videoextract.ui.PersonActivity

class PersonNameHandler(private val activity: PersonActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.refreshUserInfo()
    }
}
