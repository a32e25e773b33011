/*
 * Holds one shared mutable flag, exposed to Java as a plain static field and initially false.
 */
package com.huawei.hms.videoeditor.ui.misc

object PlaybackFlags {
    @JvmField
    var enabled = false
}
