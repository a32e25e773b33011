/*
 * Builds an explicit Intent for a screen class and writes one String into a Bundle the caller
 * owns; the Intent and the Bundle stay separate until the caller joins them.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Intents that open a screen with its mode in one String extra.
 */
object IntentFactory {
    /** Puts key=value in the bundle; the caller attaches the bundle with putExtras. */
    @JvmStatic
    fun create(context: Context, cls: Class<*>, bundle: Bundle, key: String, value: String?): Intent {
        // A null value is stored as a null entry under the key.
        bundle.putString(key, value)
        return Intent(context, cls)
    }
}
