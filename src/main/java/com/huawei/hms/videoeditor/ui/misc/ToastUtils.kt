/*
 * Holds only the shared reference, which stays null until a caller creates the first Toast.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.widget.Toast

/**
 * The one Toast the screens share: each message reuses it (setText) once it was made, so a new
 * message replaces the one showing instead of queueing behind it.
 */
object ToastUtils {
    @JvmField
    var toast: Toast? = null
}
