/*
 * Two clickable spans that open the same activity. The text put under "INTENT_KER" tells it which
 * document to show.
 */
package com.solvalin.videoextract.tools.view

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.solvalin.videoextract.ui.AgreementActivity

/** The 《用户协议》 link of the privacy dialog: opens the user agreement. */
class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The activity itself is the Context, so the screen starts from it without a new-task
        // flag.
        activity.startActivity(Intent(activity, AgreementActivity::class.java).putExtra("INTENT_KER", "用户协议"))
    }
}

/** The 《隐私政策》 link of the privacy dialog: opens the privacy policy. */
class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, AgreementActivity::class.java).putExtra("INTENT_KER", "隐私政策"))
    }
}
