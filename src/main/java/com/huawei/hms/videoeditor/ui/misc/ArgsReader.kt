/*
 * Wraps a possibly null Bundle, so that both a missing bundle and an exception thrown while
 * reading give the caller's default, with the exception logged under SafeBundle.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.os.Bundle

/** Reads fragment arguments; a missing bundle or an unreadable value gives the default. */
class ArgsReader(private val bundle: Bundle?) {
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = try {
        bundle?.getBoolean(key, defaultValue) ?: defaultValue
    } catch (e: Throwable) {
        AppLogger.error("SafeBundle", "getBoolean exception : " + e.message)
        defaultValue
    }
}
